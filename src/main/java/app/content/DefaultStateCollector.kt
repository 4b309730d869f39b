/*
 * Turns each LifecycleSnapshot into an Idle workflow state; a null or other-typed value fails the
 * cast and throws.
 */
package app.content

import app.lifecycle.LifecycleSnapshot
import kotlinx.coroutines.flow.FlowCollector

internal class DefaultStateCollector<T>(
    private val downstream: FlowCollector<WorkflowState>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as LifecycleSnapshot
        downstream.emit(Idle)
    }

}
