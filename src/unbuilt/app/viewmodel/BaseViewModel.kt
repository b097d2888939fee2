package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class BaseViewModel : ViewModel() {
    /**
     * SupervisorJob keeps one failed child from cancelling its siblings. The handler passes
     * uncaught failures to onError.
     */
    val scope: CoroutineScope = CoroutineScope(
        SupervisorJob()
                + Dispatchers.Main
                + ScopeExceptionHandler(this)
    )

    override fun onCleared() {
        cancelScope()
    }

    /**
     * Once cancelled, coroutines launched later in this scope start cancelled and do nothing.
     */
    fun cancelScope() {
        scope.coroutineContext.cancel()
    }

    abstract fun onError(error: Throwable)

    private class ScopeExceptionHandler(
        private val viewModel: BaseViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // Only uncaught exceptions from launched coroutines arrive here.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.onError(exception)
        }
    }
}
