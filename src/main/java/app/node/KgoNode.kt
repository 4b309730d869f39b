/*
 * Abstracts anything content can show behind a possibly null URL.
 */
package app.node

/**
 * A place the content can show: a pipeline's root or a page, known by its URL.
 */
interface KgoNode {
    fun getUrl(): String?
}
