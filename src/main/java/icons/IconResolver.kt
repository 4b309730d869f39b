/*
 * Null or blank references give null; any other becomes an Icon.
 */
package icons

/** Turns an image reference of the site's replies into an [Icon]; none when it names nothing. */
object IconResolver {
    @JvmStatic
    fun find(reference: String?): Icon? = reference?.takeIf { it.isNotBlank() }?.let { Icon(it) }
}
