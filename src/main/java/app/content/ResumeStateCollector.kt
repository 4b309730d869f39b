/*
 * Reduces lifecycle changes to a resumed flag: ON_RESUME emits true, ON_PAUSE emits false, and
 * every other event emits nothing.
 */
package app.content

import androidx.lifecycle.Lifecycle
import app.lifecycle.LifecycleChange
import kotlinx.coroutines.flow.FlowCollector

internal class ResumeStateCollector<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val event = (value as LifecycleChange).event
        val isResuming = when(event) {
            Lifecycle.Event.ON_RESUME -> true
            Lifecycle.Event.ON_PAUSE -> false
            else -> null
        }
        // Null means the event was neither resume nor pause, so it is skipped.
        isResuming?.let {
            downstream.emit(it)
        }
    }

}
