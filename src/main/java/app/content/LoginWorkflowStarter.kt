package app.content

import app.api.HelloResponse
import app.api.Tabbed
import app.tordelor.di.TordelorDependencies
import app.login.LoginEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class LoginWorkflowStarter(
    private val coroutineScope: CoroutineScope,
    private val hello: Flow<HelloResponse>,
    private val loginRequestState: Flow<LoginEvent>,
    private val appLinks: TordelorDependencies.AppLinks,
    val resolver: TordelorDependencies.Resolver
) {

    /**
     * Suspends until a login event and a hello response arrive, then returns the index of the
     * first "messaging" tab, or null.
     */
    suspend fun findMessagingIndex(): Int? {
        //wait for the login request to come in to find out if we have a login
        //then wait for a matching tab for messaging
        loginRequestState.first()
        val hello = this.hello.first()
        // Layouts without tabs have no messaging index.
        val tabbed = hello.tabs as? Tabbed ?: return null
        appLinks.first()
        // -1 marks no match and becomes null on return.
        var ret = -1
        for((index, info) in tabbed.tabInfos.withIndex()) {
            if (info.id == "messaging") {
                ret = index
                break
            }
        }
        return if (ret >= 0) ret else null
    }

}
