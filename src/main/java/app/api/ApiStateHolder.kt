/*
 * Owns the app's API state as StateFlows, filled first from stored replies and then from network
 * requests launched in the given scope. Nothing is loaded until start() is called, and start()
 * runs only once. Each selectedSite value cancels the hello still in flight for the previous value
 * and sends a new one. A successful hello chains the site config, menus and, when location
 * parameters exist, locate-site requests, and each of these fails on its own into
 * contentRequestErrorHandler. Device registration and unregistration depend on a loaded hello that
 * names their endpoints.
 */
package app.api

import android.content.Context
import android.location.Location
import app.json.JsonUtils
import app.location.LocationProvider
import app.logging.AppLog
import app.sites.Site
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import welbemex.tordelor.R
import welbemex.tordelor.communicate.CommunicateSessionRepository

/**
 * The site data the screens observe, and the requests that fill it. The hello request goes to the
 * selected site (or, with none selected, to the site base URL of the settings) with location
 * parameters when a last location is known; its reply names the endpoints of the site config,
 * menus, locate-site and device (un)registration requests. The sites list is read from the URL in
 * [loginUrlState]. Replies are kept in [storage] and read back at the next [start]; the device
 * (un)registration reply's response is the messaging session [communicateSession] keeps.
 */
class ApiStateHolder @JvmOverloads constructor(
    context: Context,
    private val scope: CoroutineScope,
    val storage: AppPreferences,
    @JvmField val apiClient: ApiClient,
    locationProvider: LocationProvider,
    private val communicateSession: CommunicateSessionRepository? = null,
) {
    /**
     * Read once from resources; it supplies the fallback hello host and the scheme, port and path
     * that helloUrl keeps.
     */
    private val siteBaseUrl = context.getString(R.string.site_base_url)
    /**
     * requests shares this holder's storage, so what it saves is what start() loads the next time.
     */
    private val requests = ApiRequests(ApiRequestRunner(apiClient), storage)
    private var started = false

    /**
     * lazyOf wraps the provider that was passed in, so reading value never constructs anything.
     */
    @JvmField val locationSourceLazy: Lazy<LocationProvider> = lazyOf(locationProvider)
    @JvmField val contentRequestErrorHandler = ContentRequestErrorHandler()

    /** The site picked from [sites] (by the user or by [locateSite]); setting it sends its hello. */
    @JvmField val selectedSite = MutableStateFlow<Site?>(null)
    /** True while no site is selected and the sites list offers more than one. */
    @JvmField val siteSelectionRequired = MutableStateFlow(false)

    private val _hello = MutableStateFlow<HelloResponse?>(null)
    @JvmField val hello: StateFlow<HelloResponse?> = _hello.asStateFlow()
    private val _siteConfig = MutableStateFlow<SiteConfigApiResponse?>(null)
    @JvmField val siteConfig: StateFlow<SiteConfigApiResponse?> = _siteConfig.asStateFlow()
    private val _menus = MutableStateFlow<MenusApiResponse?>(null)
    @JvmField val menus: StateFlow<MenusApiResponse?> = _menus.asStateFlow()
    private val _sitesState = MutableStateFlow<SitesApiResponse?>(null)
    @JvmField val sites: StateFlow<SitesApiResponse?> = _sitesState.asStateFlow()
    private val _locateSite = MutableStateFlow<LocateSiteResult?>(null)
    @JvmField val locateSite: StateFlow<LocateSiteResult?> = _locateSite.asStateFlow()
    /**
     * Fixed for the holder's life. Resolving sites against a base path that ends in a slash
     * appends the segment, while a base path without a trailing slash has its last segment
     * replaced.
     */
    @JvmField val loginUrlState: StateFlow<LoginUrl?> =
        MutableStateFlow(LoginUrl(siteBaseUrl.toHttpUrl().resolve("sites").toString()))

    /** hello, site config and menus together; a new hello (first) asks for the sites list again. */
    @JvmField val apiResponseFlow: Flow<Triple<HelloResponse?, SiteConfigApiResponse?, MenusApiResponse?>> =
        combine(hello, siteConfig, menus, ::Triple)

    /**
     * A cold flow: each collection sends a new sites request through SitesJsonRequest, parses the
     * text, and runs SitesResponseLambda on each list before it reaches the collector. start()
     * collects it exactly once.
     */
    @Suppress("UNCHECKED_CAST")
    private val _sites: Flow<SitesApiResponse> = channelFlow { SitesJsonRequest(this@ApiStateHolder)(this) }
        .map { SitesResponseParser.INSTANCE.invoke(it) }
        .onEach(SitesResponseLambda(this, null) as suspend (SitesApiResponse) -> Unit)

    /** Shows the stored replies, then sends the hello (once) and asks for the sites list. */
    fun start() {
        // Guards against a second start launching duplicate collectors and overwriting live state
        // with stored replies.
        if (started) return
        started = true
        // The stored replies are loaded synchronously, before any request is launched, so
        // observers see the last known values at once.
        _hello.value = storage.load(HELLO_KEY) { HelloResponse.fromJson(JsonUtils.parse(it)) }
        _siteConfig.value = storage.load(ApiRequests.SITE_CONFIG_KEY) { ApiRequests.parseSiteConfig(it) }
        _menus.value = storage.load(ApiRequests.MENUS_KEY) { ApiRequests.parseMenus(it) }
        _sitesState.value = storage.load(SITES_KEY) { ResponseParser(0).invoke(it) as SitesApiResponse }
        // Restores the locate-site result that an earlier run stored.
        scope.launch { readLocateSite() }
        scope.launch {
            // A StateFlow emits its current value first, so the initial null also sends a hello,
            // to the base-URL host. collectLatest cancels the hello for a site that has since been
            // replaced.
            selectedSite.collectLatest { site ->
                if (site != null) siteSelectionRequired.value = false
                doHelloRequestWithLocation(site)
            }
        }
        scope.launch {
            // While none is selected, the site the locate-site reply names is.
            combine(locateSite.filterNotNull(), sites.filterNotNull()) { located, list ->
                list.sites.firstOrNull { it.id == located.prompt["siteId"] }
            }.collect { if (it != null && selectedSite.value == null) selectedSite.value = it }
        }
        scope.launch {
            // A failure is logged and completes this collection, so _sitesState keeps its previous
            // list and no later lists arrive.
            _sites.catch { contentRequestErrorHandler.fetch(it, null) }.collect { sites ->
                _sitesState.value = sites
                // Recomputed for each new list; ResponseParser(3) judges the list, and only an
                // exact true counts.
                siteSelectionRequired.value = selectedSite.value == null && ResponseParser(3).invoke(sites.sites) == true
            }
        }
    }

    /** Sends the hello again, for the selected site. */
    fun refresh() {
        // Launched on its own rather than through selectedSite, so a later selection change does
        // not cancel it and it can overlap the hello that collectLatest runs.
        scope.launch { doHelloRequestWithLocation(selectedSite.value) }
    }

    suspend fun registerDevice(params: Map<String, List<String>>): MessagingRegistrationApiResponse {
        // Throws IllegalStateException before any request when no hello is loaded or the hello
        // names no endpoint.
        val url = checkNotNull(hello.value?.apiEndpoints?.registerDevice) { "The hello reply names no device_register endpoint" }
        // receiveSession runs only after a successful request, and reads back the reply that
        // ApiRequests saved just before returning.
        return call { requests.doMessagingRegisterRequest(url, params, it) }.also { receiveSession() }
    }

    suspend fun unregisterDevice(params: Map<String, List<String>>): MessagingRegistrationApiResponse {
        val url = checkNotNull(hello.value?.apiEndpoints?.unregisterDevice) { "The hello reply names no device_unregister endpoint" }
        return call { requests.doMessagingUnregisterRequest(url, params, it) }.also { receiveSession() }
    }

    /** Hands the (un)registration reply, as stored, to the messaging session: its response object. */
    private fun receiveSession() {
        // Nothing reaches the session when no reply is stored or when no communicateSession was
        // given.
        storage.load(ApiRequests.MESSAGING_REGISTRATION_KEY) { JsonUtils.parse(it).get("response").toString() }
            ?.let { communicateSession?.onReceiveResponse(it) }
    }

    /**
     * Each coordinate becomes a one-element list holding Double.toString of it; for example, a
     * latitude of 51.5 sends lat=51.5.
     */
    fun locationParams(location: Location): Map<String, List<String>> =
        mapOf("lat" to listOf(location.latitude.toString()), "lon" to listOf(location.longitude.toString()))

    /** The hello URL on the given host, the rest of it as the site base URL has it. */
    fun helloUrl(hostname: String): String =
        siteBaseUrl.toHttpUrl().newBuilder().host(hostname).build().resolve("hello").toString()

    private suspend fun doHelloRequestWithLocation(site: Site?) {
        val params = try {
            // Without a known location the hello goes out with no parameters. A provider failure
            // is reported through HelloLocationErrorHandler and also falls back to no parameters,
            // which in turn skips the locate-site request.
            locationSourceLazy.value.lastLocation()?.let { locationParams(it) } ?: emptyMap()
        } catch (e: Exception) {
            HelloLocationErrorHandler(this, e)(scope)
            emptyMap()
        }
        doHelloRequest(site, params)
    }

    private suspend fun doHelloRequest(site: Site?, params: Map<String, List<String>>) {
        // first() takes the single status the producer sends and then cancels the producer, so
        // exactly one hello outcome is awaited.
        val status = channelFlow<RequestStatus<HelloResponse>> {
            if (site != null) helloRequestCoroutine(site, this, params, this@ApiStateHolder)
            else sendHello(this@ApiStateHolder, siteBaseUrl.toHttpUrl().host, params)
        }.first()
        // A failed hello keeps the previous hello and its follow-up data and sends no follow-up
        // requests.
        if (status is ApiError) {
            HelloRequestErrorHandler(this, status.error)(scope)
            return
        }
        val hello = (status as Success<*>).value as HelloResponse
        // Saved and published before the follow-ups run, so registerDevice can already use the new
        // endpoints even if a follow-up fails.
        storage.save(HELLO_KEY, hello) { ApiResponseMapper(0).invoke(it) as String? }
        _hello.value = hello
        // A hello without endpoints stops here, and the earlier site config and menus stay as they
        // were.
        val endpoints = hello.apiEndpoints ?: return
        // The follow-ups run one after another, and each attempt catches its own failure, so a
        // failed site config still lets the menus request run.
        endpoints.siteConfig?.let { url ->
            attempt { _siteConfig.value = call { requests.doSiteConfigRequest(url, params, it) } }
        }
        endpoints.menus?.let { url -> attempt { _menus.value = call { requests.doMenusRequest(url, it) } } }
        // After the reply is stored, readLocateSite loads it back from storage, and that value
        // drives the auto-selection set up in start.
        endpoints.locateSite?.takeIf { params.isNotEmpty() }?.let { url ->
            attempt {
                call<String> { requests.doLocateSiteRequest(url, params, it) }
                readLocateSite()
            }
        }
    }

    private suspend fun readLocateSite() {
        // Takes at most one value; if locateSiteCoroutine emits nothing, the result is set to
        // null.
        _locateSite.value = flow { locateSiteCoroutine(this, this@ApiStateHolder) }.firstOrNull()
    }

    private suspend fun attempt(block: suspend () -> Unit) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            contentRequestErrorHandler.fetch(e, null)
        }
    }

    /** Calls one of ApiRequests' suspend functions, which are written in Java with an explicit continuation. */
    private suspend fun <T> call(request: (Continuation<T>) -> Any?): T =
        suspendCoroutineUninterceptedOrReturn { request(it) }

    private companion object {
        /**
         * Keys for the replies that this holder stores itself rather than through ApiRequests.
         */
        const val HELLO_KEY = "helloResponseJson"
        const val SITES_KEY = "sitesResponseJson"
    }
}

/** Sends the hello reply of [hostname], parsed, into the channel: a [Success] or an [ApiError]. */
suspend fun ProducerScope<RequestStatus<HelloResponse>>.sendHello(
    api: ApiStateHolder,
    hostname: String,
    params: Map<String, List<String>>,
) {
    // Any failure, including a parse failure, is sent as an ApiError rather than thrown, so
    // doHelloRequest always receives one status; cancellation still propagates.
    val status: RequestStatus<HelloResponse> = try {
        Success(ResponseParser(1).invoke(api.apiClient.request(api.helloUrl(hostname), params)) as HelloResponse)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiError(e)
    }
    send(status)
}

/** The URL the sites list is read from. */
data class LoginUrl(@JvmField val url: String?)

/** Where failed API requests are reported. */
class ContentRequestErrorHandler {
    fun fetch(error: Throwable, content: Any?) {
        // Logs the error and returns; the failed request is not retried.
        AppLog.error(error, "API request failed")
    }
}
