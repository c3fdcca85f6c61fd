/*
 * Base for fragments that have a view binding but no view model, following the same lifecycle as
 * BaseFragment. The binding is created in onCreateView and dropped in onDestroyView.
 * stateDisposable is cleared on pause and stop and disposed on destroy. onResume schedules
 * setupToolbar 300 ms later on the main thread. onAttach, onCreateView, onDetach and onStop are
 * final, so subclasses shape behaviour through createViewBinding, setupToolbar,
 * executeOnBackPressed, getUrlWebview and the open callbacks.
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
import androidx.viewbinding.ViewBinding
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.activities.vendingMachineActivity.VendingMachineActivity
import com.pelbetro.store.utils.extensions.cleanupViewTree
import com.pelbetro.store.utils.extensions.findActivity
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

abstract class BaseFragmentWithoutViewModel<DB : ViewBinding> : Fragment() {

    // ---------------- Variables ----------------
    lateinit var mCtx: MainActivity
    /**
     * Public and nullable, so code can check it for a live view without the throwing binding
     * getter. It is non-null only between onCreateView and onDestroyView.
     */
    var viewBinding: DB? = null
    /**
     * Throws while viewBinding is null, i.e. before the view is created or after it is destroyed.
     */
    val binding: DB
        get() = viewBinding!!
    /**
     * clear() on pause and stop keeps it reusable. After dispose() in onDestroy, anything added is
     * disposed at once.
     */
    val stateDisposable: CompositeDisposable = CompositeDisposable()
    val handlerManager = HandlerManager()

    // ---------------- Override Methods----------------
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) { mCtx = try { context } catch (e: Exception) { activity?.baseContext.findActivity() as MainActivity } }
        if (context is VendingMachineActivity) { try { context } catch (e: Exception) { activity?.baseContext.findActivity() as VendingMachineActivity } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timber.log.Timber.d("OnCreate ${this.javaClass.simpleName}")
    }

    /**
     * Final, so every subclass builds its view only through createViewBinding, and the binding's
     * root is what gets returned.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = createViewBinding(inflater, container)
        super.onCreateView(inflater, container, savedInstanceState)
        return viewBinding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("onDestroy ${this.javaClass.simpleName}")
        stateDisposable.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timber.log.Timber.d("onDestroyView ${this.javaClass.simpleName}")
        // Asks handlerManager to cancel the delayed setupToolbar callbacks before the binding is
        // released.
        handlerManager.cancelAll()
        view.cleanupViewTree()
        viewBinding = null
    }

    final override fun onDetach() {
        super.onDetach()
        timber.log.Timber.d("onDetach  ${this.javaClass.simpleName}")
    }

    override fun onPause() {
        super.onPause()
        timber.log.Timber.d("onPause ${this.javaClass.simpleName}")
        stateDisposable.clear()
    }

    override fun onResume() {
        super.onResume()
        timber.log.Timber.d("onResume ${this.javaClass.simpleName}")
        try {
            // Looks for the fragment tagged with this class's simple name, first in
            // parentFragmentManager and then in mCtx's fragment manager. If mCtx is unset, the
            // fallback throws, and the catch logs it.
            parentFragmentManager.findFragmentByTag(this.javaClass.simpleName)?.let { fragment ->
                val baseFragment = when (fragment) {
                    is BaseFragmentWithoutViewModel<*> -> fragment
                    else -> null
                }
                // setupToolbar is called 300 ms after resume, and only when the found fragment is
                // a BaseFragmentWithoutViewModel.
                handlerManager.postCallback(
                    Handler(Looper.getMainLooper()),
                    Runnable { baseFragment?.setupToolbar() },
                    300L
                )
            } ?: mCtx.supportFragmentManager.findFragmentByTag(this.javaClass.simpleName)?.let { fragment ->
                val baseFragment = when (fragment) {
                    is BaseFragmentWithoutViewModel<*> -> fragment
                    else -> null
                }
                handlerManager.postCallback(
                    Handler(Looper.getMainLooper()),
                    Runnable { baseFragment?.setupToolbar() },
                    300L
                )
            }
        } catch (e: Exception) {
            Timber.e("onResume  call setupToolbar()  $e")
        }
    }

    /**
     * Final, so subclasses cannot skip clearing stateDisposable on stop.
     */
    final override fun onStop() {
        super.onStop()
        Timber.d("onStop ${this.javaClass.simpleName}")
        stateDisposable.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        timber.log.Timber.d("OnViewCreated ${this.javaClass.simpleName}")
        super.onViewCreated(view, savedInstanceState)
    }


    // ---------------- Default Methods ----------------
    abstract fun executeOnBackPressed()

    abstract fun getUrlWebview(): String?

    // ---------------- View Methods ----------------
    abstract fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DB

    abstract fun setupToolbar()

    /**
     * Runs the runnable immediately and logs any Exception rather than letting it propagate.
     */
    fun bindingAction(runnable: Runnable) {
        try {
            runnable.run()
        } catch (e: Exception) {
            Timber.e("bindingAction $runnable $e")
        }
    }


}
