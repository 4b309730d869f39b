/*
 * Resolves the site's hostname, then passes it with the parameters and API state to sendHello on
 * the channel.
 */
package app.api

import app.sites.Site
import kotlinx.coroutines.channels.ProducerScope

suspend fun helloRequestCoroutine(
    site: Site,
    channel: ProducerScope<RequestStatus<HelloResponse>>,
    params: Map<String, List<String>>,
    api: ApiStateHolder
) {
    val hostname = site.siteHostname()
    channel.sendHello(api, hostname, params)
}
