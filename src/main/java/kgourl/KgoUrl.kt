/*
 * Holds one URL, parsed once, and renders it with parameters set later that replace or add to its
 * query. equals and hashCode compare the rendered string, so setParam changes both, and a KgoUrl
 * used as a map key must not be changed. isExternal compares scheme, host and port with the base
 * URL.
 */
package kgourl

import android.net.Uri
import app.node.KgoNode

/**
 * A URL the app opens. Parameters set with [setParam] are added to its query when it is rendered;
 * it is external when it is not on the site's base URL.
 */
class KgoUrl(private val url: String, private val baseUrl: String) : KgoNode {

    private val uri: Uri = Uri.parse(url)

    var params: MutableMap<String, String>? = null
        private set

    val isValid: Boolean get() = uri.scheme != null && uri.host != null

    fun isExternal(): Boolean {
        val base = Uri.parse(baseUrl)
        return uri.scheme != base.scheme || uri.host != base.host || uri.port != base.port
    }

    fun setParam(name: String, value: String) {
        (params ?: LinkedHashMap<String, String>().also { params = it })[name] = value
    }

    fun getParameter(name: String): String? = params?.get(name) ?: uri.getQueryParameter(name)

    fun queryParameters(): Map<String, List<String>> =
        uri.queryParameterNames.associateWith { uri.getQueryParameters(it) }

    fun toUrlString(): String? {
        if (!isValid) return null
        val builder = uri.buildUpon().clearQuery()
        for (name in uri.queryParameterNames) {
            if (params?.containsKey(name) == true) continue
            for (value in uri.getQueryParameters(name)) builder.appendQueryParameter(name, value)
        }
        params?.forEach { (name, value) -> builder.appendQueryParameter(name, value) }
        return builder.build().toString()
    }

    fun url(): String? = toUrlString()

    override fun getUrl(): String? = toUrlString()

    override fun equals(other: Any?): Boolean =
        other is KgoUrl && other.toUrlString() == toUrlString()

    override fun hashCode(): Int = toUrlString().hashCode()

    override fun toString(): String = "KgoUrl(${toUrlString() ?: url})"
}
