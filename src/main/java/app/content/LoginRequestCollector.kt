/*
 * Wraps each LoginEvent.Started login in a ResponseState; a null login emits nothing, and other
 * values throw at the cast.
 */
package app.content

import app.login.LoginEvent
import kotlinx.coroutines.flow.FlowCollector

internal class LoginRequestCollector<T>(
    private val downstream: FlowCollector<WorkflowState>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val login = (value as LoginEvent.Started).login
        login?.let {
            downstream.emit(ResponseState(it))
        }
    }

}
