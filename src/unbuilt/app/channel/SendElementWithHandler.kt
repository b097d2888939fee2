/*
 * Sender whose element, if it is never delivered, goes to onUndeliveredElement. Any exception from
 * that handler is passed to e0_2.k with the continuation's context.
 */
package app.channel

import com.google.common.collect.e0_2
import coroutines.CancellableContinuation
import lockfree.invokeUndeliveredHandler

class SendElementWithHandler<E>(
    element: E, // element to send
    continuation: CancellableContinuation<Unit>,
    @JvmField val onUndeliveredElement: (E) -> Unit
) : SendElement<E>(
    element,
    continuation
) {
    /**
     * The handler runs only when the inherited check succeeds; a false result returns before
     * discard.
     */
    override fun tryResumeUndelivered(): Boolean {
        if (!super.tryResumeUndelivered())
            return false
        discard()

        return true
    }

    override fun discard() {
        val context = continuation.context
        // A null result means the handler finished without an exception, so nothing is reported.
        val exception = invokeUndeliveredHandler(onUndeliveredElement, element, null)
        if (exception != null) {
            e0_2.k(context, exception)
        }
    }
}
