package app.channel

import lockfree.LinkedNode
import lockfree.Symbol

/**
 * Represents sender for a specific element.
 */
abstract class AbstractSendOp : LinkedNode() {

    /**
     * Overridden where an undelivered element needs a handler run.
     */
    open fun discard() {
        // Does nothing by default.
    }

    abstract fun tryResumeSend(otherOp: LinkedNode.PrepareOp?): Symbol?
    abstract fun completeReceive(closed: Closed<*>)
    abstract fun resumeSender()
    /**
     * Returns Any? so subclasses can narrow it, as SendElement does to E.
     */
    abstract fun takeElement(): Any?
}
