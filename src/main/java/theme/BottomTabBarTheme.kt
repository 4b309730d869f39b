package theme

/** The bottom tab bar's colours. */
data class BottomTabBarTheme(
    @JvmField val backgroundColor: Int,
    @JvmField val selectedColor: Int,
    @JvmField val unselectedColor: Int,
    @JvmField val badgeBackgroundColor: Int,
    @JvmField val badgeTextColor: Int,
)
