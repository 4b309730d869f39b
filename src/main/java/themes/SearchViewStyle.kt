package themes

/** The navigation menu's colours and its search field's style. */
data class SearchViewStyle(
    @JvmField val backgroundColor: Int,
    @JvmField val textColor: Int,
    @JvmField val hintTextColor: Int,
    @JvmField val iconTint: Int,
    @JvmField val fontSize: Float,
)
