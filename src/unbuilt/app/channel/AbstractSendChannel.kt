package app.channel

import lockfree.LinkedNode

/**
 * Queue node that takes offered elements.
 */
abstract class AbstractSendChannel<E> : LinkedNode(), SendChannelCore<E> {

    /**
     * Every instance reports the same shared offer sentinel from Empty.
     */
    override val sentinel get() = Empty.offerOp

    /**
     * Returns no handler for undelivered elements by default.
     */
    open fun getOnUndeliveredHandler(element: E): ((Throwable) -> Unit)? = null

    abstract fun onClosed(closed: Closed<*>)

}
