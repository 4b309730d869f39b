/*
 * Presents the connectivity message in an indefinite Snackbar. show(true) builds the bar once,
 * swaps its contents for the connectivity layout and binds that layout in the activity's
 * lifecycleScope. show(false or null) cancels the binding and dismisses the bar. snackbar and
 * binding are the shared state; both are null while nothing is shown.
 */
package content

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.content.ConnectivityMessageViewModel
import app.content.ContentBinder
import com.google.android.material.snackbar.Snackbar
import databinding.ConnectivityBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Shows the connectivity message at the bottom of the activity's content while [show] is given
 * true: a snackbar holding the connectivity layout, bound to [viewModel] for as long as it is shown.
 */
class MessagePresenter(
    private val activity: AppCompatActivity,
    private val viewModel: ConnectivityMessageViewModel
) {
    private var snackbar: Snackbar? = null
    private var binding: Job? = null

    fun show(visible: Boolean?) {
        if (visible == true) {
            // A bar already showing is left alone, so repeated true values never stack bars or
            // bindings.
            if (snackbar != null) return
            val content = activity.findViewById<View>(android.R.id.content)
            val bar = Snackbar.make(content, "", Snackbar.LENGTH_INDEFINITE)
            val layout = bar.view as ViewGroup
            val connectivity = ConnectivityBinding.inflate(activity.layoutInflater, layout, false)
            // The bar's own views are removed so only the connectivity layout shows. Because it
            // was inflated against layout without attaching, it still carries that parent's layout
            // params.
            layout.removeAllViews()
            layout.addView(connectivity.root)
            // The binding also ends with the activity's lifecycle, even if false never arrives.
            binding = activity.lifecycleScope.launch {
                ContentBinder(0).bind(this, connectivity, viewModel)
            }
            snackbar = bar
            bar.show()
        } else {
            binding?.cancel()
            binding = null
            snackbar?.dismiss()
            snackbar = null
        }
    }
}
