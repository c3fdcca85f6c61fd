/*
 * Shows the replies to a comment in a RecyclerView, one item_child_comments_post_social row per
 * Child. Callers pass in the list through updateComments, which replaces it wholesale and redraws
 * the rows. Until that call the adapter reports zero items. Each holder wraps its Child in an
 * ItemChidCommentsPostViewModel and sets it as the layout's viewmodel variable, so the layout
 * reads its text, colours and images from that object.
 */
package com.pelbetro.store.ui.fragments.social.post.dialog.comments

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView

import com.pelbetro.store.BR
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.category.UrlDetail
import com.pelbetro.store.comm.retrofit.dto.social.post.comments.Child
import com.pelbetro.store.ui.activities.mainActivity.MainActivity

import io.reactivex.disposables.Disposable

import timber.log.Timber

class ResponseCommentSocialAdapter (val mCtx: MainActivity) : RecyclerView.Adapter<ResponseCommentSocialAdapter.ItemHolder>() {

    /**
     * Set only by updateComments. Reading it earlier throws, which is why getItemCount checks
     * isInitialized.
     */
    lateinit var mChilds: List<Child>
    lateinit var busViewModel: Disposable
    interface BlockBtnClickListener {
        fun onItemBlockClick(obj: Any, url: String, urlDetail: UrlDetail?, title: String?, stringListIds: String, hash: String?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        Timber.i("***** onCreateViewHolder CommentSocialAdapter")
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_child_comments_post_social,
                parent,
                false)
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        Timber.i("onBindViewHolder ResponseCommentSocialAdapter   ")
        // RecyclerView only binds positions below getItemCount, so mChilds is already set whenever
        // this runs.
        holder.bind(mChilds[position])
    }

    override fun getItemCount(): Int {
        return if (::mChilds.isInitialized) mChilds.size else 0
    }

    /**
     * Stores the given list itself without copying it. notifyDataSetChanged rebinds every visible
     * row with no item animations, because no changed positions are reported.
     */
    fun updateComments(values: List<Child>) {
        Timber.i("updateList ResponseCommentSocialAdapter  $values")
        mChilds = values
        notifyDataSetChanged()
    }

    companion object {
        @JvmField
        val TAG: String = "ResponseCommentSocialAdapter"
    }


    @UnstableApi
    inner class ItemHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Child) {
            val context = binding.root.context
            // A new view model is built on every bind, so a recycled holder never keeps the
            // previous Child. executePendingBindings applies the values now rather than on the
            // next frame, so the row is measured with its real content.
            binding.setVariable(BR.viewmodel, ItemChidCommentsPostViewModel(context, item))
            binding.executePendingBindings()
        }
    }

}
