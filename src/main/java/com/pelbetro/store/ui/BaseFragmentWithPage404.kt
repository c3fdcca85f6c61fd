/*
 * Extends BaseFragment with a "no results" page made of a RecyclerView of blocks driven by a
 * StaggeredBlocksManagerAdapter, a title and a back button. createNoResultsBlocks builds the
 * adapter only once. It loads the blocks only while noResultsBlocksAdapterUpdated is false, and
 * then it always calls the subclass's changeInfoPage.
 */
package com.pelbetro.store.ui

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.pelbetro.store.R
import com.pelbetro.store.data.source.local.entities.HeaderEntity
import com.pelbetro.store.data.source.local.entities.InfoPageEntity
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.StaggeredBlocksManagerAdapter

abstract class BaseFragmentWithPage404<VM : BaseViewModel<S>, DB : ViewBinding, S : BaseViewStates> (
    private val mViewModelClass: Class<VM>
) : BaseFragment<VM, DB, S>(mViewModelClass) {

    // ---------------- Variables ----------------
    lateinit var noResultsBlocksAdapter: StaggeredBlocksManagerAdapter
    /**
     * Setting this back to false makes the next createNoResultsBlocks call reload the blocks.
     */
    var noResultsBlocksAdapterUpdated: Boolean = false
    /**
     * Holds the context string from the first createNoResultsBlocks call. Later block updates
     * reuse it even if a different context is passed.
     */
    var contextForBlockOrder: String = ""

    // ---------------- Create Info Pages ----------------
    fun infoPage204(): InfoPageEntity {
        return InfoPageEntity(
            HeaderEntity(
                true,
                null,
                false,
                false,
                true
            ),
            "",
            "",
            false
        )
    }

    abstract fun changeInfoPage()

    // ---------------- Blocks Methods ----------------
    fun executeChangeInfoPage() {
        changeInfoPage()
    }

    fun createNoResultsBlocks(
        contextStaggeredBlocksManagerAdapter: String,
        llNoResults: RecyclerView,
        titleNoResults: TextView,
        customTitleNoResults: String?,
        btnNoResults: AppCompatButton,
        blocksManagerListener: StaggeredBlocksManagerAdapter.BlocksManagerListener
    ) {
        // Setup runs only while the adapter is uninitialized, so the layout manager, click
        // listener and title are set on the first call only.
        if (!this::noResultsBlocksAdapter.isInitialized) {
            contextForBlockOrder = contextStaggeredBlocksManagerAdapter

            llNoResults.layoutManager =
                LinearLayoutManager(
                    context, LinearLayoutManager.VERTICAL,
                    false
                )

            // Needs mCtx, so the host must be a MainActivity at this point.
            noResultsBlocksAdapter = StaggeredBlocksManagerAdapter(
                contextStaggeredBlocksManagerAdapter,
                mCtx,
                blocksManagerListener,
                null,
                null
            )

            noResultsBlocksAdapter.onCreateView(contextStaggeredBlocksManagerAdapter)

            btnNoResults.setOnClickListener { executeOnBackPressed() }

            llNoResults.adapter = noResultsBlocksAdapter

            // When the custom title is null, the string resource title_page_not_found is used
            // instead.
            titleNoResults.text = customTitleNoResults ?: this.getString(R.string.title_page_not_found)

        }
        if (!noResultsBlocksAdapterUpdated) {
            // Passes the adapter's own searchBusViewModelId back to it as the id argument.
            noResultsBlocksAdapter.updateBlocks(
                contextForBlockOrder,
                noResultsBlocksAdapter.searchBusViewModelId,
                true
            )
            noResultsBlocksAdapterUpdated = true
        }

        changeInfoPage()
    }
}
