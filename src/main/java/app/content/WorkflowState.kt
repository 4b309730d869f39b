/*
 * The states the login workflow moves through: Idle, or the site's login answer.
 */
package app.content

import app.api.LoginState

/** Where the login workflow stands: [Idle], or with a login state the site answered. */
sealed class WorkflowState

object Idle : WorkflowState()

data class ResponseState(val apiResponse: LoginState) : WorkflowState()
