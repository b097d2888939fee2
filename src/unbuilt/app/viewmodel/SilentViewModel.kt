/*
 * Bare view model with no state whose error handler does nothing.
 */
package app.viewmodel

class SilentViewModel : BaseViewModel() {

    override fun onError(error: Throwable) {
    }
}
