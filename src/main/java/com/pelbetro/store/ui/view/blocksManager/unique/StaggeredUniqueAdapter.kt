/*
 * Shows a mixed list of buttons, products, social posts, titles and empty placeholders in a
 * RecyclerView, with a data-bound layout for each item type. onCreateView must run first. It gets
 * the activity-scoped StaggeredUniqueAdapterViewModel, subscribes to its bus and calls initialize.
 * After that, each success state pushes a copy of the view model's uniqueItems into a private
 * AsyncListDiffer. getItemCount, getItemViewType and onBindViewHolder all read that differ's
 * current list, so each UniqueItem's type string decides both the inflated layout and the view
 * model bound to it. Bound rows also post a layout runnable with sizes chosen per type, and
 * product and social rows report taps to the BlockBtnClickListener.
 */
package com.pelbetro.store.ui.view.blocksManager.unique

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.BR
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.favourites.social.SocialFavouriteBlock
import com.pelbetro.store.comm.retrofit.dto.homepage.category.UrlDetail
import com.pelbetro.store.comm.retrofit.dto.homepage.product.ProductValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.product.SocialValueDto
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.view.blocksManager.BlockItemListProductViewModel
import com.pelbetro.store.ui.view.blocksManager.staggeredBlock.BlockItemListSocialViewModel
import com.pelbetro.store.utils.extensions.getScreenWidth
import com.pelbetro.store.utils.extensions.postOnUiThread
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class StaggeredUniqueAdapter(
    val activity: MainActivity,
    private val btnClickListener: BlockBtnClickListener
) : ListAdapter<UniqueItem, StaggeredUniqueAdapter.ItemHolderUnique>(StaggeredUniqueDiffCallback()) {
    /**
     * Item count, view types and binding all read this differ's currentList, and lists reach it
     * only from the bus subscriber in onCreateView; AdapterListUpdateCallback turns its diff
     * results into notify calls on this adapter.
     */
    private val differ: AsyncListDiffer<UniqueItem> = AsyncListDiffer(
        AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(StaggeredUniqueDiffCallback()).build()
    )

    /**
     * Holds the bus subscription; it is assigned in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var busviewmodel: Disposable
    /**
     * Assigned in onCreateView, so calling resetData before that throws.
     */
    private lateinit var viewmodel: StaggeredUniqueAdapterViewModel

    companion object {
        /**
         * Maps each view type returned by getItemViewType to the layout that onCreateViewHolder
         * inflates.
         */
        val layoutIds = hashMapOf(
            1 to R.layout.item_button_favourites,
            2 to R.layout.item_product_favourite_history,
            3 to R.layout.item_block_social,
            4 to R.layout.item_block_social_video,
            5 to R.layout.item_favourites_block_text,
            6 to R.layout.item_favourites_empty
        )
    }

    fun onCreateView() {
        // Scoped to the activity, so the adapter shares one instance with anything else requesting
        // it from the same activity, and that instance survives configuration changes.
        viewmodel = ViewModelProvider(activity).get(
            StaggeredUniqueAdapterViewModel::class.java
        )

        // Subscription work runs on the io scheduler, but states arrive on the main thread, where
        // the differ is fed; errors are only logged.
        busviewmodel =
            StaggeredUniqueAdapterViewModel.BusBaseViewModel.bus.value
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { states ->
                        Timber.i("####obs received StaggeredUniqueAdapter   $busviewmodel $states")
                        Timber.i("#### obs render $states ")
                        when (states) {
                            StaggeredUniqueAdapterViewStates.GetSocialFavouriteSuccess -> {
                                // A copy is submitted because AsyncListDiffer ignores the very
                                // list instance it already holds, and because later changes to
                                // uniqueItems, such as resetData clearing it, must not alter the
                                // differ's snapshot.
                                differ.submitList(viewmodel.uniqueItems.toList())
                            }

                            // Product success submits the same combined list, so each success
                            // state diffs the whole of uniqueItems, not only its own section.
                            StaggeredUniqueAdapterViewStates.GetProductFavouriteSuccsess -> {
                                differ.submitList(viewmodel.uniqueItems.toList())
                            }

                            else -> {}
                        }
                    },
                    { error ->
                        Timber.e("####obs received StaggeredUniqueAdapter   $busviewmodel $error")
                    }
                )
        // Runs after the subscription exists, so any state emitted from here on reaches the
        // subscriber.
        viewmodel.initialize()
    }


    override fun getItemCount(): Int {
        // Counts come from the differ's snapshot, which matches the dispatched change events.
        return differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example: a SOCIAL item returns 3, which layoutIds maps to item_block_social; any
        // unlisted type gets 2.
        return when (differ.currentList[position].type) {
            "PRODUCT" -> 2
            "SOCIAL" -> 3
            "BUTTON" -> 1
            "TITLE" -> 5
            "EMPTY" -> 6
            else -> 2  // Unknown types fall back to the product layout
        }
    }

    /**
     * Clears the view model's lists and initializes again; the differ keeps showing its old
     * snapshot until the next success state submits a new list.
     */
    fun resetData() {
        viewmodel.buttonItems.clear()
        viewmodel.productItems.clear()
        viewmodel.socialItems.clear()
        viewmodel.uniqueItems.clear()
        viewmodel.initialize()
    }


    /**
     * One holder class serves every layout through a generic binding; onBindViewHolder sets the
     * viewmodel variable according to the item's type.
     */
    @UnstableApi
    inner class ItemHolderUnique(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)


    // Variable id 5 holds the item's view model in every layout
    override fun onBindViewHolder(holder: ItemHolderUnique, position: Int) {
        /**
         * Types other than these five set no variable and no click listener.
         */
        when (differ.currentList[position].type) {
            "SOCIAL" -> {
                // The cast throws ClassCastException if a SOCIAL item carries anything else.
                val social = differ.currentList[position].item as SocialFavouriteBlock

                Timber.i("#### binding bindSocial  $social")
                // The image falls back to the video thumbnail when asset.image is null, and the !!
                // throws if both are null; a null templateElementId becomes an empty string.
                val socialValueDto = SocialValueDto(
                    social.id,
                    social.asset.image ?: social.asset.videoImageThumb!!,
                    social.postUrl,
                    social.postUrlDetail,
                    social.profileImage,
                    social.profileName,
                    social.profileUrl,
                    social.profileUrlDetail,
                    social.socialNetworkUserName,
                    social.templateElementId ?: "",
                    social.asset.video,
                    social.asset.videoImageThumb,
                    social.profileId,
                    social.originTraffic,
                    social.description,
                    social.media,
                    social.products,
                    social.likeCount,
                )
                // The like count and whether the customer liked this post come from the activity's
                // view model, keyed by the id as a string.
                val countIdLike =
                    activity.viewModel.getCountIdLike(social.id.toString(), "SC_MENTION_ID")
                val blockSocialBinding = holder.binding
                blockSocialBinding.setVariable(
                    BR.viewmodel,
                    BlockItemListSocialViewModel(
                        blockSocialBinding.root.context,
                        socialValueDto,

                        "#eeeeee",
                        social.asset.video != null,
                        countIdLike.count,
                        countIdLike.customerHasLike
                    )
                )

                // Social rows pass the asset's own width and height, while the other types pass
                // fixed pairs.
                handleItemClick(holder.itemView, social.asset.width, social.asset.height)


                Timber.i("#### binding bindSocial  ${countIdLike.count} ${countIdLike.customerHasLike}  ${blockSocialBinding}")
                blockSocialBinding.root.setSingleClickListener(object : OnSingleClick {
                    override fun onSingleClick(v: View) {

                        Timber.i("####   bindSocial  root click")

                        val extra = ""
                        val elementId = ""
                        // Rebuilt on every tap from postUrlDetail, using this post's id and an
                        // empty element id.
                        val urlDetail =
                            UrlDetail(
                                social.id.toString(), social.postUrlDetail.type,
                                social.postUrlDetail.url, social.postUrlDetail.state,
                                social.postUrlDetail.params, elementId,
                                social.postUrlDetail.queryParams
                            )

                        // The listener receives the raw SocialFavouriteBlock, not socialValueDto.
                        btnClickListener.onItemBlockClick(
                            social, social.postUrlDetail.url, urlDetail,
                            extra
                        )
                    }
                }, 500)
                // Applies the variable now instead of on the next frame, so a recycled row does
                // not briefly show the previous item.
                blockSocialBinding.executePendingBindings()

            }

            "EMPTY" -> {
                val itemBinding = holder.binding
                val name = differ.currentList[position].name
                val color = differ.currentList[position].color

                itemBinding.setVariable(
                    BR.viewmodel,
                    BlockItemListEmptyViewModel(itemBinding.root.context, name, color)
                )
                // Empty and product rows both pass 6 by 3, buttons pass 3 by 3 and titles pass 6
                // by 1.
                handleItemClick(holder.itemView, 6,3)

                itemBinding.executePendingBindings()
            }


            "PRODUCT" -> {
                val pd = differ.currentList[position].item as ProductValueDto
                val productItemBinding = holder.binding
                handleItemClick(holder.itemView, 6,3)
                val layoutParams = holder.itemView.layoutParams
                // The cast throws if the item view's params are not RecyclerView.LayoutParams.
                val layoutParamsGrid = layoutParams as RecyclerView.LayoutParams
                productItemBinding.setVariable(
                    BR.viewmodel, BlockItemListProductViewModel(
                        activity,
                        pd,
                        false,
                        null, null, null, false
                    )
                )
                productItemBinding.root.layoutParams = layoutParamsGrid

                productItemBinding.root.setSingleClickListener(object : OnSingleClick {
                    override fun onSingleClick(v: View) {
                        // A null urlRelative is sent as an empty string, and products carry no
                        // deep link.
                        btnClickListener.onItemBlockClick(
                            pd, pd.urlRelative ?: "", null,
                            ""
                        )
                    }
                }, 500)
                productItemBinding.executePendingBindings()
            }

            "BUTTON" -> {
                val itemBinding = holder.binding
                val name = differ.currentList[position].name
                val color = differ.currentList[position].color

                itemBinding.setVariable(
                    BR.viewmodel,
                    BlockItemListButtonViewModel(itemBinding.root.context, name, color)
                )
                handleItemClick(holder.itemView, 3,3)
                itemBinding.executePendingBindings()
            }

            "TITLE" -> {
                val itemBinding = holder.binding
                val name = differ.currentList[position].name

                itemBinding.setVariable(
                    BR.viewmodel,
                    BlockItemListTitleViewModel(itemBinding.root.context, name)
                )
                handleItemClick(holder.itemView, 6,1)
                itemBinding.executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolderUnique {
        val inflater = LayoutInflater.from(parent.context)
        // The cast throws for a view type that has no entry in layoutIds.
        val viewId = layoutIds[viewType] as Int
        // attachToParent is false because RecyclerView attaches the row itself.
        val viewBinding: ViewDataBinding = DataBindingUtil.inflate(
            inflater, viewId, parent,
            false,
        )

        return ItemHolderUnique(viewBinding)
    }

    /**
     * Reads the screen width on every call and, through postOnUiThread, posts an
     * ItemLayoutRunnable with the view, the given width and height, that screen width and this
     * adapter; no click listener is set here.
     */
    private fun handleItemClick(itemView: View, width: Int, height: Int) {
        val screenWidth = activity.getScreenWidth()


        activity.postOnUiThread(ItemLayoutRunnable(itemView, width, screenWidth, this, height))
    }

    /**
     * In the calls in this adapter, item is a SocialFavouriteBlock or a ProductValueDto, deepLink
     * is null for products, and extra is always empty.
     */
    interface BlockBtnClickListener {
        fun onItemBlockClick(item: Any, url: String, deepLink: UrlDetail?, extra: String)
    }
}
