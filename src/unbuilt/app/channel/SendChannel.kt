/*
 * Sending side of a channel: suspending send, non-suspending offer, and close.
 */
package app.channel

interface SendChannel<in E> {

    suspend fun send(element: E)

    val isClosed: Boolean

    fun close(cause: Throwable?=null): Boolean

    fun offer(element: E): Any?

}
