package icons

/** An image the site names for a toolbar or menu, loaded from its URL. */
data class Icon(val url: String)
