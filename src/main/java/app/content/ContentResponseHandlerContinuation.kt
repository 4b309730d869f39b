/*
 * Suspending callable that asks the runner's content source to load.
 */
package app.content

class ContentResponseHandlerContinuation(
    private val runner: ContentRequestRunner,
) {
    suspend operator fun invoke() {
        runner.contentSource.load()
    }
}
