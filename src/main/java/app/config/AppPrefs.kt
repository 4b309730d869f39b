package app.config

import android.content.Context

/** App-wide settings; [init] is called once when the app starts. */
object AppPrefs {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun packageName(): String = context.packageName
}
