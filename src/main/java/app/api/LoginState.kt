/*
 * Holds the site's answer to a login or logout, with extension properties that sort states by type
 * and prompt.
 */
package app.api

/**
 * A login or logout the site answered: the content URL to show and the site it is for. [prompt]
 * says whether a login asks the user.
 */
data class LoginState(
    @JvmField val type: Type,
    @JvmField val prompt: Boolean,
    @JvmField val contentUrl: String?,
    @JvmField val siteId: String?,
) {
    enum class Type { LOGIN, LOGOUT }
}

// A LOGIN state is exactly one of with-prompt or without-prompt, decided by prompt.
val LoginState.isLogout: Boolean get() = type == LoginState.Type.LOGOUT

/**
 * prompt is read only for LOGIN; a LOGOUT with prompt true is neither with nor without prompt.
 */
val LoginState.isLoginWithPrompt: Boolean get() = type == LoginState.Type.LOGIN && prompt

val LoginState.isLoginWithoutPrompt: Boolean get() = type == LoginState.Type.LOGIN && !prompt
