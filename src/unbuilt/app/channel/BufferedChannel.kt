package app.channel

import com.google.common.collect.e0_2
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine that closes its [channel] when it completes or is cancelled.
 */
class BufferedChannel<E>(
    parentContext: CoroutineContext,
    channel: Channel<E>
) : AbstractChannel<E>(
    parentContext, channel, true, true
),
    ChannelApi<E> {

    override val isActive: Boolean
        get() = super.isActive

    /**
     * Cancellation closes the channel with its cause, so receivers see why it ended.
     */
    override fun onCancelled(cause: Throwable?, handled: Boolean) {
        // Reports the cause only when the channel was already closed and nobody handled it.
        if (!channel.close(cause) && !handled) {
            e0_2.k(context, cause)
        }
    }

    /**
     * Normal completion closes the channel without a cause.
     */
    override fun onReceived(element: Unit) {
        channel.close()
    }
}
