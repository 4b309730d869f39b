/*
 * Lets the activity hand results to its collectors without waiting.
 */
package result

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Activity results posted by the activity, for the model's listeners. */
class ActivityResults {
    /**
     * There is no replay. A result posted when no collector is listening is lost, and one posted
     * while 16 are waiting for slow collectors is dropped, because tryEmit then returns false.
     */
    private val _events = MutableSharedFlow<ActivityResultEvent>(extraBufferCapacity = 16)
    val events: SharedFlow<ActivityResultEvent> = _events.asSharedFlow()

    fun post(event: ActivityResultEvent) {
        _events.tryEmit(event)
    }
}
