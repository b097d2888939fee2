package app.clicklisteners

/**
 * Shared empty callback for places that require a () -> Unit.
 */
object NoOpAction: Function0<Unit> {
    // Intentionally does nothing
    override fun invoke() {
    }
}
