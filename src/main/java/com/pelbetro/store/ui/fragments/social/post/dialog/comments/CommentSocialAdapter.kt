/*
 * Shows a post's comments in a RecyclerView, with the pending comments listed first and the
 * regular comments after them. Items in the pending list use layout 1, and all other items use
 * layout 2. Each bound row gets a view model, its own nested adapter for child comments, a like
 * toggle that goes through mCtx, and a reply tap that goes to the listener. Rows taller than the
 * 400 dp threshold are clamped to it and show a gradient, and the see-more toggle then switches
 * them between clamped and full height.
 */
package com.pelbetro.store.ui.fragments.social.post.dialog.comments

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelbetro.store.BR
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.social.post.comments.SocialComment
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.utils.extensions.dpToPx
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick
import io.reactivex.disposables.Disposable
import timber.log.Timber

@OptIn(markerClass = [UnstableApi::class])
class CommentSocialAdapter(
    val mCtx: MainActivity,
    val listener: CommentListener
) :
    RecyclerView.Adapter<CommentSocialAdapter.ItemHolder>() {
    lateinit var busViewModel: Disposable
    /**
     * Grows with each updateComments call and is never cleared here, so the same comments sent
     * twice appear twice.
     */
    var mComments: MutableList<SocialComment> = ArrayList()
    /**
     * Replaced as a whole on every updatePendingComments call.
     */
    var mPendingComments: List<SocialComment> = ArrayList()
    /**
     * Always rebuilt as the pending list followed by mComments. Item count, binding and view type
     * all read from this list.
     */
    var mFinalComments: List<SocialComment> = ArrayList()
    /**
     * In the shown code, hideNewQuestion fires with the comment id when a logged-in user taps
     * reply. dismissBecauseLoginLike fires when a user who is not logged in taps like.
     */
    interface CommentListener {
        fun hideNewQuestion(parentId: String)
        fun dismissBecauseLoginLike()
        fun sendChildComment(message:String,parentId:String)
    }
    /**
     * The keys must match what getItemViewType returns, because onCreateViewHolder casts the
     * lookup result to Int and throws on any other key.
     */
    val layouts: HashMap<Int, Int> = hashMapOf(
        1 to R.layout.item_pending_comments_post_social,
        2 to R.layout.item_comments_post_social,
    )

    @UnstableApi
    inner class ItemHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: SocialComment
        ) {
            // The like state comes from mCtx.viewModel by comment id and type key. The click
            // handler below changes this same object, so the icon reflects that change.
            val likeData =
                mCtx.viewModel.getCountIdLike(item.id, "SC_COMMENT_MENTION_ID")

            // variable id from the generated BR class
            binding.setVariable(
                BR.viewmodel,
                ItemCommentsPostViewModel(binding.root.context, item, likeData)
            )
            // Both layouts must contain all four ids, because the non-null assertions throw on any
            // view that is missing.
            val tvSeeMoreComment = binding.root.findViewById<TextView>(R.id.tv_collpase)!!
            val icLike = binding.root.findViewById<ImageView>(R.id.iv_icon_like)!!
            val tvLikesNum = binding.root.findViewById<TextView>(R.id.tv_num_likes)!!
            val tvResponse = binding.root.findViewById<TextView>(R.id.tv_response)!!
            configChildAdapter(binding, item)
            // The size check is delayed by 500 ms so the content has been laid out and has a real
            // height. Before layout the height would read as 0 and the row would be treated as
            // short.
            Handler(Looper.getMainLooper()).postDelayed({ changeSize(binding) }, 500)
            // Each tap re-runs changeSize. For example, with a 1000 px natural height and an 800
            // px threshold, the row is first clamped to 800 and the arrow shows "see more". A tap
            // finds height equal to 800 and expands the row to match_parent. A later tap finds
            // 1000 above 800 and clamps it again.
            tvSeeMoreComment.setOnClickListener {
                changeSize(binding)

            }
            icLike.setSingleClickListener(object : OnSingleClick {
                override fun onSingleClick(view: View) {
                    if (PelbetroStoreApplication.prefs.isLogged) {
                        // The local flag flips before mCtx is told, so the icon picks up the new
                        // state at once. The shown count is whatever likeData.count holds after
                        // onBtnLikeClick returns, since this code never changes it.
                        likeData.customerHasLike = !likeData.customerHasLike
                        mCtx.onBtnLikeClick(
                            item.id,
                            likeData.customerHasLike,
                            "SC_COMMENT_MENTION_ID"
                        )
                        if (PelbetroStoreApplication.prefs.isLogged) {
                            val drawableI =
                                AppCompatResources.getDrawable(
                                    mCtx,
                                    if (likeData.customerHasLike) R.drawable.ic_thumb_up_liked
                                    else R.drawable.ic_thumb_up_dislike
                                )
                            icLike.setImageDrawable(
                                drawableI!!
                            )
                            tvLikesNum.text =
                                if (likeData.count == 0) "" else likeData.count.toString()
                            tvLikesNum.invalidate()
                        } else {
                            listener.dismissBecauseLoginLike()
                        }
                    } else {
                        listener.dismissBecauseLoginLike()
                    }
                }

            },500)
            // When the user is not logged in, tapping reply does nothing.
            tvResponse.setOnClickListener {
                if (PelbetroStoreApplication.prefs.isLogged) {
                    listener.hideNewQuestion(item.id)
                }
            }

            // Pending binding expressions are flushed first, so the icon and count set after this
            // line are the last values written.
            binding.executePendingBindings()
            val drawableI =
                AppCompatResources.getDrawable(
                    mCtx,
                    if (likeData.customerHasLike) R.drawable.ic_thumb_up_liked
                    else R.drawable.ic_thumb_up_dislike
                )
            icLike.setImageDrawable(
                drawableI!!
            )
            Timber.d("likeData ${item.id} $likeData")
            tvLikesNum.text = if (likeData.count == 0) "" else likeData.count.toString()
            tvLikesNum.invalidate()
        }


    }

    /**
     * When changeToMatchParent is true, size is ignored and the height becomes MATCH_PARENT.
     */
    fun changeHeightContentComment(
        llContentComment: ConstraintLayout,
        changeToMatchParent: Boolean,
        size: Int
    ) {
        val params: ViewGroup.LayoutParams =
            llContentComment.getLayoutParams()
        params.height = if (changeToMatchParent) ViewGroup.LayoutParams.MATCH_PARENT else size
        llContentComment.setLayoutParams(params)
        llContentComment.requestLayout()
    }

    /**
     * The threshold comes from dpToPx(400). A height below it hides both the toggle and the
     * gradient. A height exactly at it means the row is clamped, so the row expands and shows "see
     * less". A height above it is clamped to the threshold, shows the gradient, and offers "see
     * more".
     */
    fun changeSize(
        binding: ViewDataBinding,
    ) {
        val llContentComment = binding.root.findViewById<ConstraintLayout>(R.id.ll_content_comment)!!
        val gradView = binding.root.findViewById<View>(R.id.gradient_comment)!!
        val collpase = binding.root.context.dpToPx(400)
        if (
            llContentComment.height < collpase
        ) {
            Timber.i("ContentComment ${llContentComment.height} $collpase 1")
            changeTvSeeMoreComments(binding, false, 0)
            Timber.w("View hide $gradView ${gradView.id}")
            gradView.visibility = View.GONE
        } else if (
            llContentComment.height == collpase
        ) {
            Timber.i("ContentComment ${llContentComment.height} $collpase  2")
            changeHeightContentComment(llContentComment, true, 0)
            Timber.w("View hide $gradView ${gradView.id}")
            gradView.visibility = View.GONE
            changeTvSeeMoreComments(binding, true, 1)
        } else if (
            llContentComment.height > collpase
        ) {
            Timber.i("ContentComment ${llContentComment.height} $collpase  3")
            changeHeightContentComment(llContentComment, false, collpase)
            Timber.w("View show $gradView ${gradView.id}")
            gradView.visibility = View.VISIBLE
            changeTvSeeMoreComments(binding, true, 0)
        }
    }

    /**
     * An openned value of 1 means expanded, which gives "see less" with an up chevron. Any other
     * value gives "see more" with a down chevron. needShow alone decides whether the toggle is
     * visible.
     */
    fun changeTvSeeMoreComments(
        binding: ViewDataBinding,
        needShow: Boolean,
        openned: Int
    ) {
        val tvSeeMoreComment = binding.root.findViewById<TextView>(R.id.tv_collpase)!!
        val message =
            mCtx.getString(if (openned == 1) R.string.message_see_less_comments else R.string.message_see_more_comments)
        tvSeeMoreComment.text = message
        val drawableI =
            AppCompatResources.getDrawable(
                mCtx,
                if (openned == 1) R.drawable.ic_chevron_top else R.drawable.ic_chevron_down
            )
        // Bounds are set by hand to 24×24 pixels, because setCompoundDrawables draws with the
        // drawable's own bounds.
        drawableI!!.setBounds(
            0,
            0,
            24,
            24
        )
        tvSeeMoreComment.setCompoundDrawables(null, null, drawableI, null)
        if (needShow) {
            Timber.w("View show $tvSeeMoreComment ${tvSeeMoreComment.id}")
            tvSeeMoreComment.visibility = View.VISIBLE
        } else {
            Timber.w("View hide $tvSeeMoreComment ${tvSeeMoreComment.id}")
            tvSeeMoreComment.visibility = View.GONE
        }

    }

    fun configChildAdapter(binding: ViewDataBinding, item: SocialComment) {
        // Every bind creates a fresh child adapter, so child rows never carry over between
        // recycled items. A null childs list leaves the nested list empty.
        val adapter = ResponseCommentSocialAdapter(mCtx)
        val rvChilds = binding.root.findViewById<RecyclerView>(R.id.rv_childs)!!
        rvChilds.adapter = adapter
        rvChilds.layoutManager = LinearLayoutManager(mCtx)
        item.childs?.let {
            adapter.updateComments(it)
        }
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        Timber.i("onBindViewHolder CommentSocialAdapter   ")
        holder.bind(
            mFinalComments[position]
        )
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        Timber.i("***** onCreateViewHolder CommentSocialAdapter")
        val inflater = LayoutInflater.from(parent.context)
        // The cast fails for any viewType without a layout entry, but getItemViewType only returns
        // 1 or 2.
        val layout = layouts[viewType] as Int
        return ItemHolder(DataBindingUtil.inflate(inflater, layout, parent, false, null))

    }

    override fun getItemCount() = mFinalComments.size

    override fun getItemViewType(position: Int): Int {
        // Matching goes through SocialComment equality with a linear scan of the pending list,
        // done once for each position.
        return if (mPendingComments.contains(mFinalComments[position])) 1 else 2
    }

    /**
     * Incoming comments are appended to the regular list, never replaced, and the whole list is
     * then redrawn.
     */
    fun updateComments(values: List<SocialComment>) {
        Timber.i("updateList CommentSocialAdapter  $values")
        mComments.addAll(values)
        mFinalComments = mPendingComments + mComments
        notifyDataSetChanged()
    }
    /**
     * Only the pending part is swapped out. Regular comments gathered so far stay after it.
     */
    fun updatePendingComments(values: List<SocialComment>) {
        Timber.i("updateList CommentSocialAdapter  $values")
        mPendingComments = values
        mFinalComments = mPendingComments+mComments
        notifyDataSetChanged()
    }
    companion object {
        @JvmField
        val TAG: String = CommentSocialAdapter::class.java.simpleName
    }
}
