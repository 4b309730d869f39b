/*
 * Filters upstream events, forwarding only LoginEvent.Started values unchanged and silently
 * dropping every other value.
 */
package app.content

import app.login.LoginEvent
import kotlinx.coroutines.flow.FlowCollector

internal class LoginEventCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if(value is LoginEvent.Started) downstream.emit(value as T)
    }
}
