/*
 * Adds nothing to the base scope and drops errors sent to onError.
 */
package app.viewmodel

class MinimalViewModel : BaseViewModel() {
    override fun onError(error: Throwable) {
    }
}
