package intercept

/** The object a page reaches as window.interception. */
class PostInterceptor
