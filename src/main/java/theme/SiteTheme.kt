package theme

/** The site's theme: the content background behind the tabs and pages. */
data class SiteTheme(
    @JvmField val backgroundColor: Int,
)
