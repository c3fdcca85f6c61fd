/*
 * Shows the support screen: a grid of support menu entries plus a number and a phrase, all filled
 * from states that the view model emits. onViewCreated builds a two-column grid and the adapter.
 * onResume subscribes to the state stream and then asks for the menu. render fills the text fields
 * and picks the column count from the menu size. Item taps pass from the adapter through this
 * fragment to the listener set by initClickListener, and back presses from the toolbar or the
 * listener interface pop the fragment back stack.
 */
package com.pelbetro.store.ui.fragments.menu.help.menuSupport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.support.MenuSupport
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.databinding.FragmentMenuSupportBinding
import com.pelbetro.store.ui.BaseFragment
import com.pelbetro.store.ui.BaseToolbar
import com.pelbetro.store.utils.OnBackPressedListener
import com.pelbetro.store.utils.SpacesItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class MenuSupportFragment : BaseFragment<MenuSupportFragmentViewModel, FragmentMenuSupportBinding, MenuSupportFragmentViewStates>(MenuSupportFragmentViewModel::class.java),
    MenuSupportListAdapter.HelpListBtnClickListener, OnBackPressedListener, BaseToolbar {

    override fun executeOnBackPressed() {
        onBackPressed()
    }

    var infoPage: InfoPageEntity? = null
    override val layoutRes: Int = R.layout.fragment_menu_support

    /**
     * Late-initialised, so initClickListener must be called before the first item tap, or
     * onClickItemHelp throws UninitializedPropertyAccessException.
     */
    private lateinit var mBtnlistener: MenuSupportBtnClickListener

    private lateinit var myLayoutManager: LinearLayoutManager
    private lateinit var menuSupportListAdapter: MenuSupportListAdapter

    override fun getUrlWebview(): String? = null

    companion object {

        val TAG = "MenuSupportFragment"

        fun newInstance(): MenuSupportFragment {
            return MenuSupportFragment()
        }
    }

    fun initClickListener(btnlistener: MenuSupportBtnClickListener) {
        this.mBtnlistener = btnlistener
    }

    interface MenuSupportBtnClickListener {
        fun onClickItemMenu(item: MenuSupport)
    }

    /**
     * On failure nothing changes, so the screen keeps whatever it showed before.
     */
    private fun render(viewState: MenuSupportFragmentViewStates) {
        when (viewState) {
            is MenuSupportFragmentViewStates.GetMenuSupportSupportSuccess -> {

                binding.tvNumber.text = viewState.helpSupportValue.additionalInfo.number
                binding.tvDetail.text = viewState.helpSupportValue.additionalInfo.phrase
                menuSupportListAdapter.setItems(viewState.helpSupportValue.menu, true)
                // Two columns for short menus, three otherwise
                myLayoutManager = if (viewState.helpSupportValue.menu.size <= 4) {
                    GridLayoutManager(context, 2)
                } else {
                    GridLayoutManager(context, 3)
                }

                // The new manager only takes effect once it is assigned to the RecyclerView. For
                // example, 4 items give 2 columns in 2 rows, and 5 items give 3 columns in 2 rows.
                binding.rvHelp.layoutManager = myLayoutManager
            }
            MenuSupportFragmentViewStates.GetMenuSupportSupportInsuccess -> {

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Two columns until the first success arrives. The smooth-scrollbar setting applies only
        // to this grid, not to the ones render creates.
        myLayoutManager = GridLayoutManager(context, 2)
        (myLayoutManager as GridLayoutManager).isSmoothScrollbarEnabled = true

        menuSupportListAdapter = MenuSupportListAdapter(mCtx, this)
        binding.rvHelp.apply {
            addItemDecoration(SpacesItemDecoration())
            layoutManager = myLayoutManager
            adapter = menuSupportListAdapter
        }
    }

    override fun onClickItemHelp(item: MenuSupport) {
        mBtnlistener.onClickItemMenu(item)
    }

    override fun onResume() {
        super.onResume()

        // The toolbar is only rebuilt while the fragment is visible.
        if (!this@MenuSupportFragment.isHidden) {
            setupToolbar()
        }
        // The empty-check keeps repeated resumes from stacking duplicate subscriptions, each of
        // which would render every state again.
        if (stateDisposable.size() == 0) {
            stateDisposable
                .add(
                    viewModel.viewState
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { render(it) },
                            { Timber.e("error${it.cause}") }
                        )
                )
        }
        // Asked on every resume, once its states are observed, so the answer is not lost.
        viewModel.initialize()
    }

    override fun onPause() {
        // The custom options menu is removed before the base pause runs, so it does not linger
        // over the next screen.
        mCtx.removeOptionsMenuCustom()
        super.onPause()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMenuSupportBinding {
        return FragmentMenuSupportBinding.inflate(inflater, container, false)
    }

    /**
     * Builds a header titled with title_support and empty page strings, and keeps it in infoPage
     * before handing it to the shared toolbar builder. The remaining arguments are passed as fixed
     * values.
     */
    override fun setupToolbar() {
        Timber.i("setupToolbar $TAG")
        if (!this@MenuSupportFragment.isHidden) {
            mCtx.apply {
                val newInfoPageEntity = InfoPageEntity(
                    HeaderEntity(
                        true,
                        getString(R.string.title_support),
                        false,
                        true,
                        false
                    ),
                    "",
                    "",
                    false
                )
                infoPage = newInfoPageEntity
                constructToolbarWithPageInfo(
                    mCtx, viewModel, infoPage!!, null, true,
                    false, false, false, null, null, null
                )

                // The toolbar's navigation icon goes through the same back path as a system back
                // press.
                binding.toolbar.setNavigationOnClickListener {
                    this@MenuSupportFragment.onBackPressed()
                }
            }
        }
    }

    /**
     * Pops this fragment off the activity's back stack, runs the interface's default handling, and
     * always reports the press as handled.
     */
    override fun onBackPressed(): Boolean {
        mCtx.managerFragments.popBackStack()
        super<OnBackPressedListener>.onBackPressed()
        return true
    }

    override fun onDestroy() {
        // The view model is cleared only when the fragment is not being destroyed for a
        // configuration change. State subscriptions are disposed after the base teardown.
        if (activity?.isChangingConfigurations != true) viewModel.onCleared()
        super.onDestroy()
        stateDisposable.dispose()
    }
}
