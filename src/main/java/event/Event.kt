/*
 * Wraps a value with a flag, initially false, marking it taken.
 */
package event

import java.util.concurrent.atomic.AtomicBoolean

/** A value to act on once: whoever sets [handled] first takes it. */
class Event<T>(@JvmField val content: T) {
    @JvmField val handled = AtomicBoolean(false)
}
