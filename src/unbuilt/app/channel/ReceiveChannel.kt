/*
 * Receiving side of a channel.
 */
package app.channel

import java.util.concurrent.CancellationException

interface ReceiveChannel<out E> {
    abstract suspend fun receive(): E
    abstract fun iterator(): Any


    /**
     * Returns the outcome wrapped in a ChannelResult instead of the bare element.
     */
    abstract suspend fun receiveOrNull(): ChannelResult<E>

    abstract fun cancel(cause: CancellationException?)
}
