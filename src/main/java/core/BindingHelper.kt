/*
 * Provides small bridges from views and LiveData to flows, each run in a caller's CoroutineScope.
 * When that scope is cancelled, collection stops, and the callbackFlows remove the listeners they
 * installed.
 */
package core

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * What the view binders use to tie views, flows and LiveData to a binder's coroutine scope.
 */
object BindingHelper {
    /** Collects [flow] in [scope], handing each value to [action]. */
    @JvmStatic
    fun <T> collectIn(flow: Flow<T>, scope: CoroutineScope, action: suspend (T) -> Unit) {
        // Each call launches a new coroutine. action suspends the collection, so the next value
        // waits until action returns.
        scope.launch { flow.collect { action(it) } }
    }

    /** Observes [liveData] while [scope] is active, handing each value to [action]. */
    @JvmStatic
    fun <T> observeIn(liveData: LiveData<T>, scope: CoroutineScope, action: suspend (T) -> Unit) {
        // asFlow observes only while collected and first emits the current value, if one is set.
        collectIn(liveData.asFlow(), scope, action)
    }

    /** A Unit for each click on [view] while collected. */
    @JvmStatic
    fun clicks(view: View): Flow<Unit> = callbackFlow {
        // Replaces any click listener the view had and clears it on close, so a view serves one
        // collector at a time.
        view.setOnClickListener { trySend(Unit) }
        awaitClose { view.setOnClickListener(null) }
    }

    /** The system bar insets of [view], each time the window applies them. */
    @JvmStatic
    fun insetsFlow(view: View): Flow<Insets> = callbackFlow {
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            trySend(insets.getInsets(WindowInsetsCompat.Type.systemBars()))
            insets
        }
        // Asks for a fresh pass so a first value arrives without waiting for the next layout
        // change.
        ViewCompat.requestApplyInsets(view)
        awaitClose { ViewCompat.setOnApplyWindowInsetsListener(view, null) }
    }
}
