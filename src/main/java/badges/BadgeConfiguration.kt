package badges

/** The badge on a toolbar item. */
sealed class BadgeConfiguration {
    /** No badge. */
    object None : BadgeConfiguration()

    /** An unread count. */
    class Count(@JvmField val count: Int) : BadgeConfiguration()
}
