/*
 * Base for fragments that own a view model and a view binding. onCreate gets the view model of
 * class mViewModelClass from a fragment-scoped ViewModelProvider, onCreateView asks the subclass
 * for its binding, and onDestroyView drops that binding again. onAttach stores the host as mCtx or
 * mCtxVending, depending on its type. Rx subscriptions collected in stateDisposable are cleared on
 * pause and stop and disposed on destroy. onResume schedules setupToolbar on the main thread and
 * then notifies the view model.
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

abstract class BaseFragment<VM : BaseViewModel<S>, DB : ViewBinding, S : BaseViewStates> (
    private val mViewModelClass: Class<VM>
) : Fragment() {

    // ---------------- Variables ----------------
    private var _binding: DB? = null
    /**
     * Set only when the host is a MainActivity; because it is lateinit, reading it under any other
     * host throws.
     */
    lateinit var mCtx: MainActivity
    lateinit var mCtxVending: VendingMachineActivity
    lateinit var viewModel: VM
    /**
     * Cleared, not disposed, on pause and stop, so it can take new subscriptions again. It is
     * disposed for good in onDestroy.
     */
    val stateDisposable: CompositeDisposable = CompositeDisposable()
    val handlerManager = HandlerManager()

    private fun getViewM(): VM {
        // Scoped to this fragment, so the same instance comes back after a configuration change.
        return ViewModelProvider(this).get(mViewModelClass)
    }

    fun isViewModelInitialized(): Boolean {
        return this::viewModel.isInitialized
    }

    // ---------------- Override Methods----------------
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) { mCtx = try { context } catch (e: Exception) { activity?.baseContext.findActivity() as MainActivity } }
        if (context is VendingMachineActivity) { mCtxVending = try { context } catch (e: Exception) { activity?.baseContext.findActivity() as VendingMachineActivity } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timber.log.Timber.d("OnCreate ${this.javaClass.simpleName}")
        viewModel = getViewM()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before binding is used to return the root view.
        _binding = createViewBinding(inflater, container)
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("onDestroy ${this.javaClass.simpleName}")
        // Calls onCleared by hand unless the activity is being recreated for a configuration
        // change. A null activity also leads to the call, since null != true.
        if (activity?.isChangingConfigurations != true) viewModel.onCleared()
        stateDisposable.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timber.log.Timber.d("onDestroyView ${this.javaClass.simpleName}")
        handlerManager.cancelAll()
        view.cleanupViewTree()
        // From here on the binding getter throws until the next onCreateView.
        _binding = null
    }

    override fun onDetach() {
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
            // parentFragmentManager and then in the MainActivity's fragment manager; the match may
            // be another instance than this one. If mCtx was never set, that fallback throws, and
            // the catch below logs it.
            parentFragmentManager.findFragmentByTag(this.javaClass.simpleName)?.let { fragment ->
                val baseFragment = castFragment(fragment)
                // setupToolbar runs 300 ms later on the main looper, and only when the found
                // fragment is a BaseFragment. It is posted through handlerManager, which
                // onDestroyView asks to cancel all.
                handlerManager.postCallback(
                    Handler(Looper.getMainLooper()),
                    Runnable { baseFragment?.setupToolbar() },
                    300L
                )
            } ?: mCtx.supportFragmentManager.findFragmentByTag(this.javaClass.simpleName)?.let { fragment ->
                val baseFragment = castFragment(fragment)
                handlerManager.postCallback(
                    Handler(Looper.getMainLooper()),
                    Runnable { baseFragment?.setupToolbar() },
                    300L
                )
            }
        } catch (e: Exception) {
            Timber.e("onResume  call setupToolbar()  $e")
        }

        // Runs after the toolbar scheduling, whether or not the lookup threw.
        viewModel.onResumeViewmodel()
    }

    override fun onStop() {
        super.onStop()
        Timber.d("onStop ${this.javaClass.simpleName}")
        stateDisposable.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        timber.log.Timber.d("OnViewCreated ${this.javaClass.simpleName}")
        super.onViewCreated(view, savedInstanceState)
    }

    abstract fun getUrlWebview(): String?

    // ---------------- Default Methods ----------------
    abstract fun executeOnBackPressed()

    // ---------------- Util Methods ----------------
    private fun <F : Fragment> castFragment(nextFragment: F): BaseFragment<*, *, *>? {
        return when (nextFragment) {
            is BaseFragment<*, *, *> -> nextFragment
            else -> null
        }
    }

    // ---------------- View Methods ----------------
    val binding: DB get() = _binding!!

    abstract val layoutRes: Int

    abstract fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DB

    abstract fun setupToolbar()

    /**
     * Views in the first array become VISIBLE and those in the second become GONE. A view in both
     * ends up GONE, because the hide loop runs last.
     */
    fun toggleViews(viewsToShow: Array<View>, viewsToHide: Array<View>) {
        viewsToShow.forEach { it.visibility = View.VISIBLE }
        viewsToHide.forEach { it.visibility = View.GONE }
    }

    /**
     * Runs the action at once on the calling thread and logs any Exception instead of rethrowing
     * it.
     */
    fun bindingAction(action: Runnable) {
        try {
            action.run()
        } catch (e: Exception) {
            Timber.e("bindingAction $action $e")
        }
    }


}
