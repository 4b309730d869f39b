package app.content

import app.login.LoginEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ConstantStateCollector<T>(
    private val downstream: FlowCollector<WorkflowState>
) : FlowCollector<T> {

    /**
     * A value that is not Completed throws; otherwise Idle is always emitted.
     */
    override suspend fun emit(value: T) {
        (value as LoginEvent.Completed)
        downstream.emit(Idle)
    }
}
