package app.content.binding

/** What a page's view models reach outside the page: [navigationRequests] opens a URL outside the app. */
class ViewModelDependencies(@JvmField val navigationRequests: (String) -> Unit)
