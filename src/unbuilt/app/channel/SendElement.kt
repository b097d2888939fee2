/*
 * Queue entry for a suspended sender that holds one element and the sender's continuation.
 * tryResumeSend and then resumeSender resume the sender in two steps, joined by RESUME_TOKEN.
 * takeElement hands the element out, and completeReceive fails the sender with the closed
 * channel's send exception.
 */
package app.channel

import coroutines.CancellableContinuation
import coroutines.RESUME_TOKEN
import coroutines.hexAddress
import lockfree.LinkedNode
import lockfree.Symbol
import kotlin.coroutines.resumeWithException

open class SendElement<E>(
    @JvmField val element: E,
    @JvmField val continuation: CancellableContinuation<Unit>
) : AbstractSendOp() {
    override fun tryResumeSend(otherOp: LinkedNode.PrepareOp?): Symbol? {
        // When tryResume gives null, this returns null and leaves otherOp's prepare step
        // unfinished.
        if (continuation.tryResume(Unit, otherOp?.desc) == null) return null
        otherOp?.finishPrepare()
        return RESUME_TOKEN
    }

    /**
     * The suspended send call resumes by throwing this exception.
     */
    override fun completeReceive(closed: Closed<*>) {
        continuation.resumeWithException(closed.sendException)
    }

    /**
     * Second step after a successful tryResumeSend, completing with the same token it returned.
     */
    override fun resumeSender() {
        continuation.completeResume(RESUME_TOKEN)
    }

    override fun takeElement(): E = element

    override fun toString(): String = "${this::class.java.simpleName}@${hexAddress(this)}($element)"
}
