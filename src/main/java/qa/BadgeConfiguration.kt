/*
 * Says for each tab whether the bar shows no badge or a numbered one.
 */
package qa

/** The badge on a bottom navigation tab. */
sealed class BadgeConfiguration {
    object NoBadgeConfiguration : BadgeConfiguration()

    /** Shows the number maxCount. */
    class ShowBadgeConfiguration(@JvmField val maxCount: Int) : BadgeConfiguration()
}
