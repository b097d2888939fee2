/*
 * Handles a failure by rethrowing the given exception unchanged, so rethrow never returns
 * normally.
 */
package app.coroutines

import app.failure.FailureException
import app.failure.FailureHandler

class FailingContinuation<T> : FailureHandler<T> {
    @Throws(FailureException::class)
    override suspend fun rethrow(exception: FailureException): T {
        throw exception
    }
}
