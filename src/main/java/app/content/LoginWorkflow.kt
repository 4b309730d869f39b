/*
 * Merges lifecycle snapshots and login events into one stream of content states that
 * Modo4ContentInitializer collects.
 */
package app.content

import app.api.HelloResponse
import app.lifecycle.LifecycleSnapshot
import app.login.LoginEvent
import app.tordelor.di.TordelorDependencies
import java.util.function.Supplier
import kgourl.KgoUrl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

/**
 * The login workflow: each lifecycle snapshot and each completed login is [Idle], each started
 * login is a [ResponseState]; [LoginStateCollector] turns these into the [states] to show.
 */
class LoginWorkflow(
    snapshots: Flow<LifecycleSnapshot>,
    loginEvents: Flow<LoginEvent>,
    val helloProvider: Supplier<HelloResponse?>,
    val appLinks: TordelorDependencies.AppLinks,
    private val createKgoUrl: (String) -> KgoUrl?,
) {
    /**
     * Delegates to the injected factory, which may return null.
     */
    fun kgoUrlFor(link: String): KgoUrl? = createKgoUrl(link)

    /**
     * Cold: each collector starts its own merge and collects both input flows anew, so loginEvents
     * is collected twice per collector, once in full and once for Completed events only.
     */
    val states: Flow<ContentState> = flow {
        // Every merged value passes through one LoginStateCollector, which also receives the
        // workflow itself.
        merge(
            flow { snapshots.collect(DefaultStateCollector(this)) },
            flow { loginEvents.collect(LoginEventCollector(LoginRequestCollector<LoginEvent>(this))) },
            flow { loginEvents.filterIsInstance<LoginEvent.Completed>().collect(ConstantStateCollector(this)) },
        ).collect(LoginStateCollector(this, this@LoginWorkflow))
    }
}
