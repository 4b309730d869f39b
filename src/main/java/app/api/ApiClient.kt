/*
 * Wraps OkHttp's asynchronous call in a cancellable suspend function. The URL is parsed, each
 * parameter value is appended as its own query parameter, and the call is enqueued. The coroutine
 * then resumes with the body text or with an IOException.
 */
package app.api

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/** The site server's HTTP client: a GET with query parameters, giving the reply text. */
class ApiClient(private val client: OkHttpClient) {
    constructor() : this(OkHttpClient())

    /** Throws IOException when the server can't be reached or answers with an error status. */
    suspend fun request(url: String, params: Map<String, List<String>>): String {
        // A malformed url throws IllegalArgumentException here, before any call is made.
        val httpUrl = url.toHttpUrl().newBuilder().apply {
            // A name with several values is repeated, so {id: [1, 2]} appends id=1&id=2; an empty
            // list adds nothing for that name.
            params.forEach { (name, values) -> values.forEach { addQueryParameter(name, it) } }
        }.build()
        val call = client.newCall(Request.Builder().url(httpUrl).build())
        return suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = continuation.resumeWithException(e)

                override fun onResponse(call: Call, response: Response) {
                    val text = try {
                        // use closes the response on every path, including the non-success throw
                        // below.
                        response.use {
                            if (!it.isSuccessful) throw IOException("HTTP ${it.code} from $httpUrl")
                            it.body!!.string()
                        }
                    } catch (e: IOException) {
                        continuation.resumeWithException(e)
                        return
                    }
                    continuation.resume(text)
                }
            })
        }
    }
}
