/*
 * Gives each subclass a main-thread coroutine scope whose uncaught failures go to the subclass's
 * onError, and cancels that scope when the view model is cleared.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren

abstract class BaseViewModel : ViewModel() {
    /**
     * SupervisorJob keeps one failed child from cancelling its siblings or the scope itself.
     */
    val scope: CoroutineScope = CoroutineScope(
        SupervisorJob()
                + Dispatchers.Main
                + ScopeExceptionHandler(this)
    )

    override fun onCleared() {
        // Cancels the job itself, so coroutines launched on scope afterwards start already
        // cancelled.
        scope.coroutineContext.cancel()
    }

    /**
     * Cancels the coroutines running in this scope; coroutines launched later run as usual.
     */
    fun cancelScope() {
        scope.coroutineContext.cancelChildren()
    }

    abstract fun onError(error: Throwable)

    private class ScopeExceptionHandler(
        private val viewModel: BaseViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.onError(exception)
        }
    }
}
