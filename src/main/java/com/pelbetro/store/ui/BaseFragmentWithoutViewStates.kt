/*
 * Base fragment that pairs a fragment-scoped ViewModel with a view binding supplied by the
 * subclass, and ties both to the fragment lifecycle. onAttach stores the host as either
 * MainActivity or VendingMachineActivity, onCreate obtains the ViewModel, and onCreateView creates
 * the binding, which stays readable until onDestroyView. Each resume queues a delayed setupToolbar
 * call through handlerManager, and those callbacks are cancelled when the view is destroyed. Rx
 * subscriptions collected in stateDisposable are cleared on pause and stop and disposed for good
 * on destroy.
 */
package com.pelbetro.store.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.vendingMachineActivity.VendingMachineActivity
import com.pelbetro.store.utils.extensions.cleanupViewTree
import com.pelbetro.store.utils.extensions.findActivity

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

/**
 * mViewModelClass is the concrete VM class handed to ViewModelProvider, because the generic type
 * is erased at runtime.
 */
abstract class BaseFragmentWithoutViewStates<VM : BaseViewModelWithoutViewStates, DB : ViewBinding>(private val mViewModelClass: Class<VM>) :
    Fragment() {

    /**
     * Only the field matching the host activity's type is assigned in onAttach; reading the other
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mCtx: MainActivity
    lateinit var mCtxVending: VendingMachineActivity
    lateinit var viewModel: VM

    private var _binding: DB? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    val binding get() = _binding!!

    val stateDisposable = CompositeDisposable()
    val handlerManager = HandlerManager()

    fun bindingAction(action: Runnable){
        // Any Exception from the action is logged and swallowed, so callers get no failure signal.
        try {
            action.run()
        } catch (e : Exception){
            Timber.e("bindingAction $action $e")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) mCtx = try {
            context as MainActivity
        } catch (e : Exception){
            activity?.baseContext.findActivity() as MainActivity
        }

        if (context is VendingMachineActivity) mCtxVending = try {
            context as VendingMachineActivity
        } catch (e : Exception){
            activity?.baseContext.findActivity() as VendingMachineActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("OnCreate ${javaClass.simpleName}")
        // ViewModelProvider(this) scopes the ViewModel to this fragment, so it outlives
        // configuration changes and is cleared when the fragment is finally destroyed.
        viewModel = ViewModelProvider(this)[mViewModelClass]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast to DB is unchecked because of erasure, so createViewBinding must return the
        // binding type the subclass declares.
        _binding = createViewBinding(inflater, container) as DB
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    abstract fun setupToolbar()
    abstract fun executeOnBackPressed()

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    abstract fun getUrlWebview(): String?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("OnViewCreated ${javaClass.simpleName}")
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume ${javaClass.simpleName}")

        //Try to call setupToolbar()
        try {

            // Finds the fragment registered under this class's simple name, first in the parent
            // manager and then in MainActivity's manager, and calls setupToolbar on that instance
            // 300 ms later on the main thread; handlerManager holds the callback so onDestroyView
            // can cancel it.
            parentFragmentManager.findFragmentByTag(javaClass.simpleName)?.let {
                val fragment =
                    if (it is BaseFragmentWithoutViewStates<*, *>) it else null
                handlerManager.postCallback(Handler(Looper.getMainLooper()), Runnable { fragment?.setupToolbar() }, 300L)
            } ?: mCtx.supportFragmentManager.findFragmentByTag(javaClass.simpleName)?.let {
                val fragment =
                    if (it is BaseFragmentWithoutViewStates<*, *>) it else null
                handlerManager.postCallback(Handler(Looper.getMainLooper()), Runnable { fragment?.setupToolbar() }, 300L)
            }
        } catch (e: Exception) {
            Timber.e("onResume  call setupToolbar()  $e")
        }
    }

    override fun onPause() {
        super.onPause()
        Timber.d("onPause ${javaClass.simpleName}")
        // clear keeps the container reusable, so subscriptions added after the next resume are
        // still tracked.
        stateDisposable.clear()
    }

    override fun onStop() {
        super.onStop()
        Timber.d("onStop ${javaClass.simpleName}")
        stateDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d("onDestroyView ${javaClass.simpleName}")
        // Pending toolbar callbacks are cancelled before the view tree is cleaned up and the
        // binding is dropped.
        handlerManager.cancelAll()
        view.cleanupViewTree()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("onDestroy ${javaClass.simpleName}")
        // After dispose, the container disposes anything later added to it at once.
        stateDisposable.dispose()
    }

    override fun onDetach() {
        super.onDetach()
        Timber.d("onDetach  ${javaClass.simpleName}")
    }

}
