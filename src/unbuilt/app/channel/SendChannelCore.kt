/*
 * Lower-level offer that takes an optional prepare descriptor and answers with a Symbol.
 */
package app.channel

import lockfree.LinkedNode
import lockfree.Symbol

interface SendChannelCore<in E> {

    fun offer(element: E, desc: LinkedNode.PrepareOp?): Symbol?

    val sentinel: Any

    fun completeOffer(element: E)
}
