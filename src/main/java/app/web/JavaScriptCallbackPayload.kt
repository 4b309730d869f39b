package app.web

import errors.ApiError
import org.json.JSONObject

/** The answer to a page's native API call [callbackId]: a result or an error. */
class JavaScriptCallbackPayload(
    @JvmField val callbackId: Any,
    @JvmField val result: JSONObject?,
    @JvmField val error: ApiError?,
)
