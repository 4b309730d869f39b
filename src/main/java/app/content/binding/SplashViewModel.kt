package app.content.binding

import androidx.lifecycle.ViewModel

/** The splash shown while the site's data loads. */
class SplashViewModel : ViewModel()
