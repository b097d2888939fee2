package app.analytics

/**
 * The analytics calls the activity and the main view model make; app.analytics2.Analytics extends
 * it, so the one analytics object serves both types.
 */
interface PurchaseSource {
    suspend fun logAppStart()
    suspend fun trackBackFromGame()
}
