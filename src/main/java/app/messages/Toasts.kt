package app.messages

import android.content.Context
import android.widget.Toast

/** Short messages to the user; [init] is called once when the app starts. */
object Toasts {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun show(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
