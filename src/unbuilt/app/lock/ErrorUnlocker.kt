package app.lock

// Releases the lock held by the given owner when the waiting call fails.
class ErrorUnlocker(private val locker: LockerImpl, private val token: Any?) : (Throwable) -> Unit {
    /**
     * The cause is ignored; any failure releases the same token.
     */
    override fun invoke(cause: Throwable) {
        locker.unlock(token)
    }
}
