/*
 * Shows social post blocks in a staggered grid, picking an image or video row layout from each
 * block's first media item and binding it through data binding to a BlockItemListPostViewModel.
 * Blocks are only ever appended by updateList, which rebinds the whole list. Detaching a row
 * clears its click listeners, its Glide image and its player and marks it cleared, so
 * onViewAttachedToWindow binds it again. A bus subscription opened in onAttachedToRecyclerView is
 * disposed in onDetachedFromRecyclerView, so attach must come before detach.
 */
package com.pelbetro.store.ui.fragments.social.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.pelbetro.store.BR
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.palette.PaletteValueDto
import com.pelbetro.store.comm.retrofit.dto.social.post.list.ListPostValue
import com.pelbetro.store.comm.retrofit.dto.social.post.list.SocialBlock
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.StaggeredProductAdapterViewModel
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.StaggeredProductAdapterViewStates
import com.pelbetro.store.utils.extensions.dpToPxForActivity
import com.pelbetro.store.utils.extensions.postOnUiThread
import com.pelbetro.store.utils.extensions.setDefaultSingleClickListener
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import io.reactivex.disposables.Disposable
import timber.log.Timber

class StaggeredPostAdapter (val screenContext: String, val mCtx : MainActivity, val btnClickListener: BlockBtnClickListener, val screenWidth: Int
                         ) :
    RecyclerView.Adapter<StaggeredPostAdapter.ItemHolder>() {


    /**
     * Receives the block of the row the user tapped.
     */
    interface BlockBtnClickListener {
        fun onItemBlockClick(block : SocialBlock)
    }

    companion object {
        @JvmField
        val TAG = "StaggeredPostAdapter"
    }


    /**
     * Rows in display order; updateList is the only code here that adds to it.
     */
    val mListBlockContent: MutableList<SocialBlock> = ArrayList()
    /**
     * Block ids as strings, added in the same order as mListBlockContent.
     */
    val mListIdsBlockContent: MutableList<String> = ArrayList()

    /**
     * Keys are the view types from getItemViewType, which returns only 1 or 2, so the lookup in
     * onCreateViewHolder always finds a layout.
     */
    val layouts = hashMapOf(1 to R.layout.item_block_post,2 to R.layout.item_block_post_video)

    lateinit var defaultPalette: PaletteValueDto

    override fun onBindViewHolder(holder: ItemHolder, itemPosition: Int) {
        Timber.i("onBindViewHolder ${TAG}  ${mListBlockContent[itemPosition]}")

        holder.bind(mListBlockContent[itemPosition])


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        Timber.i("***** onCreateViewHolder ${TAG}")

        val inflater = LayoutInflater.from(parent.context)
        // Inflated without attaching to the parent, because RecyclerView adds the row view itself.
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater,
            layouts[viewType] as Int, parent, false, null)
        return ItemHolder(binding)
    }

    override fun onViewDetachedFromWindow(holder: ItemHolder) {

        holder.itemView.setDefaultSingleClickListener(null)
        holder.itemView.setOnClickListener( null)
        holder.itemView.findViewById<View>(R.id.iv_like)?.setDefaultSingleClickListener(null)
        holder.imageView?.let { Glide.with(mCtx).clear(it) }
        // The player is stopped and released, then removed from the view so the row does not keep
        // it.
        holder.videoView?.player?.let { player ->
            player.stop()
            player.release()
            player.clearVideoSurface()
        }
        holder.videoView?.player = null
        // Tells onViewAttachedToWindow that this row lost its listener, image and player.
        holder.cleared = true

        super.onViewDetachedFromWindow(holder)
    }

    /**
     * A row taken back from the view cache is not bound again by RecyclerView, so a row cleared
     * on detach is bound here to restore its listener, image and player.
     */
    override fun onViewAttachedToWindow(holder: ItemHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.adapterPosition
        // adapterPosition is NO_POSITION while an update is pending, and the size check keeps the
        // index inside the list.
        if (holder.cleared && position != RecyclerView.NO_POSITION && position < mListBlockContent.size) {
            holder.bind(mListBlockContent[position])
        }
    }

    private fun render(viewState: StaggeredProductAdapterViewStates) {
        when (viewState) {
            else -> {}
        }

    }

    lateinit var blockAdapterViewModel : StaggeredProductAdapterViewModel

    lateinit var busViewModel: Disposable


    data class Template(val width: Int, val height: Int)

    /**
     * Sizes the row on a 6-column grid, posted to the UI thread. Example: with screenWidth 1080
     * and 3 px per dp, a 3x6 template is not full span, so width = 180*3 - 36 = 504 and height =
     * ((1080 - 96) / 6) * 6 = 984. Integer division drops any remainder.
     */
    private fun resize(itemView: View, template: Template) {
        mCtx.postOnUiThread {
            val imageView: ImageView? = itemView.findViewById(R.id.iv_image)
            val layoutParams = itemView.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                // Only a template 6 columns wide spans the whole grid.
                layoutParams.isFullSpan = template.width == 6

                if (layoutParams.isFullSpan) {
                    layoutParams.width = (screenWidth / 6) * template.width - mCtx.dpToPxForActivity(32)
                } else {
                    layoutParams.width = (screenWidth / 6) * template.width - mCtx.dpToPxForActivity(12)
                }
                layoutParams.height = ((screenWidth - mCtx.dpToPxForActivity(32)) / 6) * template.height
                imageView?.let {
                    it.layoutParams.height = layoutParams.height
                    // The image is 2 px wider than the row.
                    it.layoutParams.width = layoutParams.width + 2

                    it.requestLayout()
                }
                itemView.layoutParams = layoutParams
                itemView.requestLayout()
            } else {
                // Rows without staggered grid layout params are only logged and keep their size.
                Timber.e("random number no executed ${itemView.layoutParams.width} ${itemView.layoutParams.height} \n")
            }

        }

    }


    override fun getItemCount(): Int {
        return mListBlockContent.size
    }

    /**
     * Each block needs at least one media item. Only "VIDEO" gets type 2, and any other type falls
     * back to the image layout.
     */
    override fun getItemViewType(position: Int): Int {
        val block = mListBlockContent[position]
        val mediaAccept = block.media.get(0)

        return when (mediaAccept.type) {
            "IMAGE" -> 1
            "VIDEO" ->  2
            else -> 1
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        Timber.i("***** onAttachedToRecyclerView ${TAG}")

        if(screenContext == this.screenContext) {
            blockAdapterViewModel = ViewModelProvider(mCtx).get(StaggeredProductAdapterViewModel::class.java)

            // Subscribes only when no live subscription exists, so attaching again does not add a
            // second one.
            if (!::busViewModel.isInitialized || busViewModel.isDisposed) {
                busViewModel =
                    StaggeredProductAdapterViewModel.BusBaseViewModel.bus.subscribe({
                        render(it as StaggeredProductAdapterViewStates)
                    }, {
                        Timber.d(it)
                    })
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {

        Timber.i("***** onDetachedFromRecyclerView StaggeredProductAdapter")
        // Needs busViewModel and blockAdapterViewModel to be set, which onAttachedToRecyclerView
        // does first.
        busViewModel.dispose()
        blockAdapterViewModel.onCleared()

        super.onDetachedFromRecyclerView(recyclerView)
    }



    /**
     * Looks up the block by the row's layout position; view is not used.
     */
    fun onItemClicked(position: Int, view: View?) {
        btnClickListener.onItemBlockClick(mListBlockContent[position])
    }


    @UnstableApi
    inner class ItemHolder internal constructor(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

         /**
          * Looked up on every access. It is null in the layout that lacks this view: image rows
          * have no player, and video rows may have no image.
          */
         val imageView: ImageView?
             get() = binding.root.findViewById(R.id.iv_image)
         val videoView: PlayerView?
             get() = binding.root.findViewById(R.id.playerViewSocial)

         var cleared = false


        fun bind(item: SocialBlock) {
            Timber.i("bind $item")
            // Resets the flag so a later attach does not bind the row again.
            cleared = false

            // 5 is the binding variable id of the item view model
            binding.setVariable(BR.viewmodel, BlockItemListPostViewModel(binding.root.context,item))
            // Repeat taps within 500 ms are ignored.
            binding.root.setSingleClickListener(object : OnSingleClick{
                override fun onSingleClick(v: View) {
                    onItemClicked(this@ItemHolder.layoutPosition, v)
                }
            },500)
            // Every row gets the same 3-column by 6-unit template.
            resize(this.itemView, Template(3 , 6))
            // Applies the new view model right away, so a recycled row does not briefly show the
            // previous block.
            binding.executePendingBindings();
        }

    }

    fun update(){

        notifyDataSetChanged()
    }

    fun updateList(listPostValue: ListPostValue) {

        Timber.i("updateList ${TAG}  ${listPostValue.socialBlocks}")
        // map is used only for its side effects: logging each block and storing its id.
        listPostValue.socialBlocks.map { Timber.i("updateList ${TAG}  $it");mListIdsBlockContent.add("${it.id}") }
        // Appends the new blocks after the existing ones, so a repeated page shows up twice.
        mListBlockContent.addAll(listPostValue.socialBlocks)

        notifyDataSetChanged()
    }


}
