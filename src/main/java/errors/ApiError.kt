package errors

/** An error answer to a native API call made by a page. */
class ApiError(
    @JvmField val code: Int,
    @JvmField val title: String?,
    @JvmField val message: String?,
)
