/*
 * A single shared no-argument function whose invocation does nothing.
 */
package app.ui

object EmptyLambda : () -> Unit {
    override fun invoke() {
    }
}
