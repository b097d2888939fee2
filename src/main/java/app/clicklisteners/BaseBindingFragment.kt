/*
 * Provides a base for fragments that inflate a view binding, receive Dagger injections and share
 * view models scoped to the activity. Injection runs in onAttach before anything reads the
 * injected fields or the view models. The binding exists only from onCreateView to onDestroyView
 * and is null outside that span. A back-press callback is made at attach, registered against the
 * view lifecycle in onViewCreated and dropped at detach.
 */
package app.clicklisteners

import ads2.AdsViewModel
import ads2.MainViewModel
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.analytics2.Analytics
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class BaseBindingFragment<Binding: ViewBinding> : Fragment(), HasAndroidInjector {

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    fun analytics(): Analytics = analytics

    fun viewModelFactory(): ViewModelProvider.Factory = viewModelFactory

    /**
     * Scoped to the activity, so every fragment gets the same instances; `viewModelFactory` is read
     * on first access, after injection.
     */
    val primaryViewModel by activityViewModels<MainViewModel> { viewModelFactory }
    val secondaryViewModel by activityViewModels<AdsViewModel> { viewModelFactory }

    fun primaryViewModel(): MainViewModel = primaryViewModel

    override fun androidInjector(): AndroidInjector<Any> = injector
    var binding: Binding? = null

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, so the lateinit fields are set before any later lifecycle
        // step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        backCallback = BackPressCallback()
    }

    var backCallback: OnBackPressedCallback? = null

    // Registered disabled; it does not intercept back presses unless enabled.
    class BackPressCallback : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
        }
    }

    /**
     * Subclasses inflate and return their binding here; its root becomes the fragment's view.
     */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createBinding(inflater, container).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        // Clearing it keeps view objects from outliving the view; binding stays null until the
        // next onCreateView.
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        backCallback = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is registered if a subclass set backCallback to null.
        val callback = backCallback ?: return
        // Tied to viewLifecycleOwner, so the dispatcher drops it when the view is destroyed and
        // each new view registers it again.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }
}
