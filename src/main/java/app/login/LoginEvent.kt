/*
 * Signals login progress; Started can carry a null login state.
 */
package app.login

import app.api.LoginState

/** A step of a login: [Started] with the login state the site answered, then [Completed]. */
sealed class LoginEvent {
    class Started(@JvmField val login: LoginState?) : LoginEvent()

    object Completed : LoginEvent()
}
