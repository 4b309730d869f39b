package app.content

import app.links.AppLink

class HandleAppLinkAction(
    private val owner: LoginWorkflowStarter,
    private val link: AppLink,
    private val request: Navigator
) {

    suspend operator fun invoke() {
        // Only tordelor_messaging paths look up the messaging tab; other links resolve with a null
        // index.
        val index = if(link.path()?.contains("tordelor_messaging") == true) owner.findMessagingIndex() else null
        owner.resolver.resolve(index, request)
    }
}
