/*
 * Joins a coroutine scope and a send channel into one type.
 */
package app.channel

import coroutines.CoroutineScope

interface ChannelApi<E> : CoroutineScope, SendChannel<E>
