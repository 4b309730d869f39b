/*
 * Turns each WorkflowState into a ContentState using the hello response and app links read from
 * the LoginWorkflow. Idle opens the authentication URL when login is required, and otherwise
 * resolves the current app links. A ResponseState is classified by its login kind and by whether
 * its siteId matches the required authority, which gives an auth-required, navigate, open-URL or
 * empty state; any other state throws.
 */
package app.content

import app.api.isLogout
import app.api.isLoginWithPrompt
import app.api.isLoginWithoutPrompt
import app.request.RequestOptions
import kotlinx.coroutines.flow.FlowCollector

internal class LoginStateCollector<T>(
    private val downstream: FlowCollector<ContentState>,
    private val workflow: LoginWorkflow
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val state = when(value as WorkflowState) {
            Idle -> {
                val hello = workflow.helloProvider.get()
                val appDefaultLoginSettings = hello?.authentication
                val appDefaultUrl = hello?.authentication?.authURL

                // Required login opens the hello authURL, which may itself be null.
                if(appDefaultLoginSettings?.required == true) {
                    OpenUrlState(appDefaultUrl)
                } else {
                    val applinks = workflow.appLinks.current()
                    ResolvedState(applinks)
                }
            }
            is ResponseState -> {
                val response = (value as ResponseState).apiResponse
                val hello = workflow.helloProvider.get()
                val contentUrl = response.contentUrl
                // A Navigator is built only when contentUrl, its kgo URL and that URL's url() are
                // all non-null; otherwise navigation states carry null.
                val navigator = contentUrl
                    ?.let { link ->
                        workflow.kgoUrlFor(link)?.let {
                            it.url()?.let { url ->
                                Navigator(it, RequestOptions(url))
                            }
                        }
                    }
                val appDefaultLoginSettings = hello?.authentication
                val appDefaultUrl = contentUrl ?: hello?.authentication?.authURL
                // This needs both mandatory login and a response siteId equal to the configured
                // authority.
                val providesLoginSettings = appDefaultLoginSettings?.required == true && response.siteId == appDefaultLoginSettings.authority
                val isNeitherLoginNoneNorLogout = !response.isLoginWithoutPrompt && !response.isLogout
                when {
                    // Order matters, because this combined case must come before the
                    // single-condition branches; hello is non-null here because
                    // providesLoginSettings needed it.
                    isNeitherLoginNoneNorLogout && providesLoginSettings -> {
                        if(response.isLoginWithPrompt) {
                            AuthSuccessLoginRequired(hello!!)
                        } else {
                            NavigateState(navigator)
                        }
                    }
                    isNeitherLoginNoneNorLogout -> NavigateState(navigator)
                    providesLoginSettings -> {
                        OpenUrlState(appDefaultUrl)
                    }
                    else -> {
                        NoState
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        downstream.emit(state)
    }

}
