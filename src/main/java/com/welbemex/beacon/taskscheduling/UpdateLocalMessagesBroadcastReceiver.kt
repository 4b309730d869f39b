package com.welbemex.beacon.taskscheduling

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.shared.core.data.messages.LocalMessageSyncer
import app.shared.core.di.AppComponent
import app.shared.core.di.ComponentRegistry
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UpdateLocalMessagesBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val store = (ComponentRegistry.get(context) as AppComponent).localMessageStore()
        // onReceive returns before the sync finishes; goAsync keeps the broadcast, and so the
        // process, alive until finish is called when the sync ends.
        val pendingResult = goAsync()
        GlobalScope.launch {
            // The cast to LocalMessageSyncer sits inside the try, so a store without it is skipped
            // silently.
            try {
                // Launch a coroutine to make the sync operation async.
                (store as LocalMessageSyncer).sync()
            } catch (e: Throwable) {
                // Failures of the sync are ignored.
            } finally {
                pendingResult.finish()
            }
        }
    }
}
