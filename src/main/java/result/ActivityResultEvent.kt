package result

import android.content.Intent

/** An activity result as the activity received it in onActivityResult. */
data class ActivityResultEvent(val requestCode: Int, val resultCode: Int, val data: Intent?)
