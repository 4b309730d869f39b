/*
 * Lets content handle the back press before the activity does.
 */
package app.content

/** Takes the back press first; false lets the activity handle it. */
interface ContentHandler {
    fun handleBack(): Boolean
}
