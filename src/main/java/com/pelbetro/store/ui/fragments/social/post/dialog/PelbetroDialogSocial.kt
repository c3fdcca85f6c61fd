/*
 * Shows one social post full screen, with a products tab and a comments tab, and lets a logged-in
 * user post a comment or reply to one. Construction binds the layout, subscribes to the view
 * model's bus and asks for the published and pending comments. Results come back as view states
 * that render turns into adapter updates. pendingList holds the user's pending comments, and while
 * it has entries the send controls are greyed out and onClick refuses to send. After a send, a
 * result message replaces the input for five seconds. dismiss disposes the bus subscription and
 * show subscribes again.
 */
package com.pelbetro.store.ui.fragments.social.post.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.body.PostCommentBody
import com.pelbetro.store.comm.retrofit.dto.social.post.comments.SocialComment
import com.pelbetro.store.comm.retrofit.dto.social.post.detail.PostDetailValue
import com.pelbetro.store.comm.retrofit.dto.social.post.detail.Product
import com.pelbetro.store.databinding.DialogFullSocialBinding
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.ui.fragments.social.post.dialog.comments.CommentSocialAdapter
import com.pelbetro.store.ui.fragments.social.post.dialog.products.ProductSocialAdapter
import com.pelbetro.store.utils.SpaceItemDecorator
import com.pelbetro.store.utils.extensions.hideKeyboard
import com.pelbetro.store.utils.ui.BasePelbetroFullScreenDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The constructor is private, so instances come from newInstance or lazyFullScreen. The context
 * must be a MainActivity, because init casts it and a ClassCastException ends construction
 * otherwise.
 */
class PelbetroDialogSocial @SuppressLint("SetTextI18n") private constructor(
    context: FragmentActivity,
    postDetailValue: PostDetailValue,
    themeRes: Int
) :
    Dialog(context, themeRes), BasePelbetroFullScreenDialog, View.OnClickListener,
    CommentSocialAdapter.CommentListener, ProductSocialAdapter.ProductClickListener {
    /**
     * Subscription to the static bus. It is created in init, disposed in dismiss and recreated by
     * show through subscribeBus, which checks isInitialized and isDisposed first.
     */
    lateinit var busViewModel: Disposable
    lateinit var binding: DialogFullSocialBinding
    lateinit var commentSocialAdapter: CommentSocialAdapter
    lateinit var productSocialAdapter: ProductSocialAdapter
    /**
     * Assigned in init before the two recycler setup calls, because both pass it to their adapters
     * and read dimensions from its resources.
     */
    private var mCtx: MainActivity
    lateinit var mPostDetailValue: PostDetailValue
    lateinit var pelbetroDialogSocialViewModel: PelbetroDialogSocialViewModel
    lateinit var postId:String
    /**
     * Replaced in place on each PendingCommentsSuccess. While it has entries, onClick sends
     * neither comments nor replies, and the inputs are shown disabled.
     */
    val pendingList = mutableListOf<SocialComment>()
    /**
     * Parent comment the reply box answers. It is set by hideNewQuestion and cleared when the
     * reply box is tapped or five seconds after a reply result; onClick sends no reply while it is
     * null.
     */
    var mParentId:String? = null

    /**
     * Only an exact, case-sensitive match with PRODUCTS_TAB opens products; COMMENTS_TAB and any
     * other string open comments.
     */
    fun changeTab(tabDialogSocial:String){
        if (tabDialogSocial.equals(PRODUCTS_TAB)){
            showProducts()
        }else {
            showComments()
        }
    }

    init {
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val activity = context as MainActivity
        // The provider is scoped to the activity, so every dialog built on the same MainActivity
        // shares one view model instance.
        pelbetroDialogSocialViewModel = ViewModelProvider(activity)[PelbetroDialogSocialViewModel::class.java]
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding = DialogFullSocialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val windowSoft = window
        // adjustResize | stateAlwaysVisible
        windowSoft?.setSoftInputMode(21)
        postId = postDetailValue.id.toString()
        // These results reach render only through the bus subscription, made before they are
        // asked, not through a return value.
        subscribeBus()
        // Published comments and pending comments are requested separately; the pending request is
        // repeated with the same arguments from render after each send.
        pelbetroDialogSocialViewModel.getSocialPostComments(postDetailValue.id.toString(),1,20,null,null)
        pelbetroDialogSocialViewModel.pendingCommentsPost(postDetailValue.id.toString(),1,5)
        mCtx = activity
        mPostDetailValue = postDetailValue
        inicializeRvProducts()
        inicializeRvComments()
        // Products come only from the post detail passed in, once, and nothing in this class
        // refreshes them.
        productSocialAdapter.updateList(mPostDetailValue.products)
        binding.btn.setOnClickListener(this)
        binding.closeSocial.setOnClickListener(this)
        // The reply send icon gets its click listener later, from configChildResponse and
        // hideNewQuestion, not here.
        binding.sendCommentSocialPost.setOnClickListener(this)
        Timber.i("#### Initialize Adapter ${this}  ${pelbetroDialogSocialViewModel} ")
    }

    /**
     * The subscription is disposed in dismiss, so a dismissed instance stops receiving states
     * until show subscribes again. Because observeOn uses the main thread, render always runs on
     * the UI thread.
     */
    private fun subscribeBus() {
        // Without this guard, the call from show on a dialog that is still subscribed would add a
        // second subscriber, and render would run twice for every state.
        if (!this::busViewModel.isInitialized || busViewModel.isDisposed) {
            // The bus is reached through the class, not through this dialog's view model instance,
            // so states caused by another subscribed dialog reach this render as well.
            busViewModel =
                PelbetroDialogSocialViewModel.BusBaseViewModel.bus.subscribeOn(Schedulers.io()).subscribeOn(
                    Schedulers.io()
                ).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ t: PelbetroDialogSocialViewStates -> render(t) }) { t: Throwable ->
                        Timber.d(
                            t
                        )
                    }
        }
    }

    /**
     * Both success states for comment data end in showComments, so a result that arrives while the
     * products tab is open switches the dialog to comments. After each outcome of a top-level
     * post, and after a successful reply, pending comments are fetched again so pendingList and
     * the enabled state of the inputs follow the server. A failed reply does not trigger that
     * refresh.
     */
    private fun render(t: PelbetroDialogSocialViewStates) {
        when(t){
            is PelbetroDialogSocialViewStates.GetSocialProfileCommentsSuccess->{
                Timber.i("GetSocialProfileCommentsSuccess ${t.values} ")
                sendComments(t.values.socialComments)
            }
            is PelbetroDialogSocialViewStates.GetSocialProfileCommentsInsuccess->{
                // Even when published comments fail to load, pending comments are still asked for,
                // so the user's own pending items can still fill the list.
                pelbetroDialogSocialViewModel.pendingCommentsPost(postId,1,5)
                Timber.e("GetSocialProfileCommentsInsuccess $t ")
            }
            is PelbetroDialogSocialViewStates.PendingCommentsSuccess->{
                Timber.i("GetSocialProfileCommentsSuccess ${t.values} ")
                // Clearing and refilling keeps the same list object, and sendPendingComments hands
                // that object itself to the adapter, whereas sendComments passes a copy.
                pendingList.clear()
                pendingList.addAll(t.values)
                sendPendingComments(pendingList)
            }
            is PelbetroDialogSocialViewStates.PendingCommentsInsuccess->{
                Timber.e("GetSocialProfileCommentsInsuccess $t ")
            }
            is PelbetroDialogSocialViewStates.PostCommentsSuccess->{
                showMessageLLQuestion(true)
                pelbetroDialogSocialViewModel.pendingCommentsPost(postId,1,5)
            }
            is PelbetroDialogSocialViewStates.PostCommentsInsuccess->{
                Timber.e("PostCommentsInsuccess   ")
                pelbetroDialogSocialViewModel.pendingCommentsPost(postId,1,5)
                showMessageLLQuestion(false)
            }
            is PelbetroDialogSocialViewStates.PutChildCommentSuccess->{
                showMessageSendChildComment(true)
                pelbetroDialogSocialViewModel.pendingCommentsPost(postId,1,5)
            }
            is PelbetroDialogSocialViewStates.PutChildCommentInsuccess->{
                showMessageSendChildComment(false)
            }
        }
    }


    fun inicializeRvProducts() {
        binding.rvProducts.setHasFixedSize(true)
        productSocialAdapter = ProductSocialAdapter(mCtx, this)
        binding.rvProducts.adapter = productSocialAdapter
        binding.rvProducts.addItemDecoration(
            SpaceItemDecorator(
                0,
                mCtx.resources.getDimension(R.dimen.generic_margin_4).toInt(),
                0,
                mCtx.resources.getDimension(R.dimen.generic_margin_4).toInt()
            )
        )
        binding.rvProducts.layoutManager = LinearLayoutManager(mCtx)
    }

    fun inicializeRvComments() {
        binding.rvComments.setHasFixedSize(true)
        commentSocialAdapter = CommentSocialAdapter(mCtx, this)
        binding.rvComments.adapter = commentSocialAdapter
        binding.rvComments.addItemDecoration(
            SpaceItemDecorator(
                0,
                mCtx.resources.getDimension(R.dimen.generic_margin_4).toInt(),
                0,
                mCtx.resources.getDimension(R.dimen.generic_margin_4).toInt()
            )
        )
        binding.rvComments.layoutManager = LinearLayoutManager(mCtx)
    }

    /**
     * The button at the top toggles tabs by reading which panel is visible: products visible opens
     * comments, and anything else opens products.
     */
    override fun onClick(v: View) {
        Timber.i("PelbetroDialogSocial onclick ${v.id} ")
        when (v.id) {
            R.id.btn -> {
                if (binding.rvProducts.visibility == View.VISIBLE) {
                    showComments()
                } else {
                    showProducts()
                }
            }

            R.id.send_comment_social_post -> {
                // Only the empty string is rejected, so text made only of spaces passes this
                // check.
                if (binding.edtCommentSocialPost.text.toString() != "" && pendingList.size ==0) {
                    // The sender fields come from the stored preferences, with an empty name when
                    // NAME_USER is missing. The last body field is null here, which marks a
                    // top-level comment; sendChildComment puts the parent id there.
                    pelbetroDialogSocialViewModel.postSocialPostComments(
                        postId,
                        PostCommentBody(
                            PelbetroStoreApplication.prefs.customerId,
                            PelbetroStoreApplication.prefs.emailUser,
                            PelbetroStoreApplication.prefs.getString("NAME_USER", ""),
                            binding.edtCommentSocialPost.text.toString(),
                            null,
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                    )
                }
            }

            R.id.iv_send_child_comment -> {
                if (binding.edtChildComment.text.toString() != "" && mParentId != null && pendingList.size ==0) {
                    // The non-null check in the same condition makes the !! here unable to throw,
                    // since this click runs on the main thread.
                    sendChildComment(binding.edtChildComment.text.toString(),mParentId!!)
                }
            }

            R.id.close_social -> {
                dismiss()
            }
        }
    }
    /**
     * Because this implements CommentListener, a call through that interface skips the empty-text,
     * parent and pending checks that onClick applies first.
     */
    override fun sendChildComment(message: String,parentId: String) {
        pelbetroDialogSocialViewModel.putChildCommentPost(
            postId,
            PostCommentBody(
                PelbetroStoreApplication.prefs.customerId,
                PelbetroStoreApplication.prefs.emailUser,
                PelbetroStoreApplication.prefs.getString("NAME_USER", ""),
                message,
                null,
                null,
                null,
                null,
                null,
                parentId
            )
        )
    }

    /**
     * Swaps the question box for the reply box and remembers which comment is being answered.
     * Input and send icon are enabled only when pendingList is empty.
     */
    override fun hideNewQuestion(parentId:String){
        Timber.d("View show ${binding.llResponseComment} ${binding.llResponseComment.id}")
        binding.llResponseComment.visibility = View.VISIBLE
        disableView(binding.edtChildComment,pendingList.size == 0)
        disableView(binding.ivSendChildComment,pendingList.size == 0)
        if (pendingList.size != 0) {
            binding.ivSendChildComment.setOnClickListener(this)
        }
        Timber.d("View hide ${binding.llQuestion} ${binding.llQuestion.id}")
        binding.llQuestion.visibility = View.GONE
        mParentId = parentId
    }

    /**
     * Runs on every showComments, so the tap handler that closes the reply box and the send-icon
     * listener are set again each time the comments tab is shown. Tapping the reply box returns to
     * the question box and forgets the parent.
     */
    fun configChildResponse(){
        binding.llResponseComment.setOnClickListener{
            Timber.d("View hide ${binding.llResponseComment} ${binding.llResponseComment.id}")
            binding.llResponseComment.visibility = View.GONE
            Timber.d("View show ${binding.llQuestion} ${binding.llQuestion.id}")
            binding.llQuestion.visibility = View.VISIBLE
            mParentId = null
        }
        disableView(binding.edtChildComment,pendingList.size == 0)
        disableView(binding.ivSendChildComment,pendingList.size == 0)
        binding.ivSendChildComment.setOnClickListener(this)
    }


    /**
     * The dialog closes even when the product has no mini page URL, in which case no web view is
     * opened.
     */
    override fun onProductClick(prod: Product) {
        if (prod.urlMiniPdp != null) {
            mCtx.prepareSetPelbetroFullScreenWebView(
                "PELBETRO_FULL_WEBVIEW",
                prod.urlMiniPdp
            )
        }
        dismiss()
    }

    /**
     * The flag works inverted to its name: true enables the view at full opacity, and false
     * disables it and draws it at half opacity. Callers pass pendingList.size == 0, so an empty
     * list enables the control.
     */
    fun disableView(view: View,disable:Boolean){
        if (!disable) {
            view.isEnabled = false
            view.alpha = 0.5f
        } else {
            view.isEnabled = true
            view.alpha = 1f
        }
    }

    /**
     * Returning early on a visible dialog skips super.show. After a dismiss, this subscribes again
     * but asks for no data, so only states emitted after this point reach render.
     */
    override fun show() {
        if (isShowing) {
            return
        }
        subscribeBus()
        super.show()
    }

    /**
     * Also swaps the toggle icon to comments and hides the keyboard, because the comment input
     * becomes hidden.
     */
    fun showProducts() {
        binding.titleToolbar.text = mCtx.getString(R.string.title_post_products_used)
        binding.titleToolbar.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_products_black,
            0,
            0,
            0
        )
        binding.btn.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_comments_black)!!)
        Timber.d("View show ${binding.rvProducts} ${binding.rvProducts.id}")
        binding.rvProducts.visibility = View.VISIBLE
        Timber.d("View hide ${binding.llComments} ${binding.llComments.id}")
        binding.llComments.visibility = View.GONE
        hideKeyboard(mCtx,binding.edtCommentSocialPost)
    }

    /**
     * The question box is shown only to logged-in users. An adapter with no items shows the
     * no-comments placeholder in place of the list, and itemCount is read now, after any update
     * made by sendComments or sendPendingComments.
     */
    fun showComments() {
        binding.btn.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_products_black)!!)
        binding.llQuestion.visibility = if (PelbetroStoreApplication.prefs.isLogged){View.VISIBLE}else{View.GONE}
        binding.titleToolbar.text = mCtx.getString(R.string.title_post_comments_questions)
        binding.titleToolbar.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_comments_black,
            0,
            0,
            0
        )

        if (commentSocialAdapter.itemCount == 0) {
            Timber.d("View show ${binding.llNoComments} ${binding.llNoComments.id}")
            binding.llNoComments.visibility = View.VISIBLE
            Timber.d("View hide ${binding.rvComments} ${binding.rvComments.id}")
            binding.rvComments.visibility = View.GONE
        } else {
            Timber.d("View show ${binding.rvComments} ${binding.rvComments.id}")
            binding.rvComments.visibility = View.VISIBLE
            Timber.d("View hide ${binding.llNoComments} ${binding.llNoComments.id}")
            binding.llNoComments.visibility = View.GONE
        }
        Timber.d("View show ${binding.llComments} ${binding.llComments.id}")
        binding.llComments.visibility = View.VISIBLE
        disableView(binding.edtCommentSocialPost,pendingList.size == 0)
        disableView(binding.sendCommentSocialPost,pendingList.size == 0)
        if (pendingList.size != 0) {
            binding.sendCommentSocialPost.setOnClickListener(this)
        }
        Timber.d("View hide ${binding.rvProducts} ${binding.rvProducts.id}")
        binding.rvProducts.visibility = View.GONE
        configChildResponse()
    }

    /**
     * Replaces the question input and send icon with a result line for 5000 ms. The text is
     * cleared only on success, so after a failure the typed comment is still there to send again.
     */
    fun showMessageLLQuestion(isSuccess: Boolean) {
        Timber.e("showMessageLLQuestion $isSuccess   ")
        Timber.d("View hide ${binding.edtCommentSocialPost} ${binding.edtCommentSocialPost.id}")
        binding.edtCommentSocialPost.visibility = View.GONE
        Timber.d("View hide ${binding.sendCommentSocialPost} ${binding.sendCommentSocialPost.id}")
        binding.sendCommentSocialPost.visibility = View.GONE
        Timber.d("View show ${binding.msgSuccess} ${binding.msgSuccess.id}")
        binding.msgSuccess.visibility = View.VISIBLE
        binding.msgSuccess.text = mCtx.getString(
            if (isSuccess) R.string.message_send_comment_success else R.string.message_send_comment_insuccess
        )
        // getDrawable returning null makes the !! throw inside this try, so the message still
        // shows, only without its icon.
        try {
            binding.msgSuccess.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                AppCompatResources.getDrawable(context, if (isSuccess) R.drawable.ic_check else R.drawable.ic_cross)!!,
                null
            )
        } catch (e: Exception) {
            Timber.e("changeTitle setCompoundDrawables $e ")
        }
        // Restore the comment input after the result message has been shown
        Handler(Looper.getMainLooper()).postDelayed({
            Timber.d("View hide ${binding.msgSuccess} ${binding.msgSuccess.id}")
            binding.msgSuccess.visibility = View.GONE
            if (isSuccess) {
                binding.edtCommentSocialPost.text.clear()
                hideKeyboard(mCtx, binding.edtCommentSocialPost)
            }
            Timber.d("View show ${binding.edtCommentSocialPost} ${binding.edtCommentSocialPost.id}")
            binding.edtCommentSocialPost.visibility = View.VISIBLE
            Timber.d("View show ${binding.sendCommentSocialPost} ${binding.sendCommentSocialPost.id}")
            binding.sendCommentSocialPost.visibility = View.VISIBLE
            // pendingList is read when the delayed block runs, not when it was posted, so a
            // pending refresh that finishes during the five seconds decides whether the input
            // comes back enabled.
            disableView(binding.edtCommentSocialPost, pendingList.size == 0)
            disableView(binding.sendCommentSocialPost, pendingList.size == 0)
            if (pendingList.size != 0) {
                binding.sendCommentSocialPost.setOnClickListener(this)
            }
        }, 5000L)
    }

    /**
     * Same pattern as showMessageLLQuestion, but for the reply box. When the delay ends, the reply
     * box always closes, the question box opens and mParentId is cleared, so a failed reply keeps
     * its text but loses its parent until the user taps reply again.
     */
    fun showMessageSendChildComment(isSuccess: Boolean) {
        Timber.d("View hide ${binding.edtChildComment} ${binding.edtChildComment.id}")
        binding.edtChildComment.visibility = View.GONE
        Timber.d("View hide ${binding.ivSendChildComment} ${binding.ivSendChildComment.id}")
        binding.ivSendChildComment.visibility = View.GONE
        Timber.d("View show ${binding.msgResponseSuccess} ${binding.msgResponseSuccess.id}")
        binding.msgResponseSuccess.visibility = View.VISIBLE
        binding.msgResponseSuccess.text = mCtx.getString(
            if (isSuccess) R.string.message_send_comment_success else R.string.message_send_comment_insuccess
        )
        try {
            binding.msgResponseSuccess.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                AppCompatResources.getDrawable(context, if (isSuccess) R.drawable.ic_check else R.drawable.ic_cross)!!,
                null
            )
        } catch (e: Exception) {
            Timber.e("changeTitle setCompoundDrawables $e ")
        }
        // Restore the reply input and return to the question input after the result message has been shown
        Handler(Looper.getMainLooper()).postDelayed({
            Timber.d("View hide ${binding.msgResponseSuccess} ${binding.msgResponseSuccess.id}")
            binding.msgResponseSuccess.visibility = View.GONE
            if (isSuccess) {
                binding.edtChildComment.text.clear()
            }
            disableView(binding.edtChildComment, pendingList.size == 0)
            disableView(binding.ivSendChildComment, pendingList.size == 0)
            Timber.d("View show ${binding.edtChildComment} ${binding.edtChildComment.id}")
            binding.edtChildComment.visibility = View.VISIBLE
            Timber.d("View show ${binding.ivSendChildComment} ${binding.ivSendChildComment.id}")
            binding.ivSendChildComment.visibility = View.VISIBLE
            if (pendingList.size != 0) {
                binding.ivSendChildComment.setOnClickListener(this)
            }
            Timber.d("View hide ${binding.llResponseComment} ${binding.llResponseComment.id}")
            binding.llResponseComment.visibility = View.GONE
            Timber.d("View show ${binding.llQuestion} ${binding.llQuestion.id}")
            binding.llQuestion.visibility = View.VISIBLE
            hideKeyboard(mCtx, binding.edtCommentSocialPost)
            mParentId = null
        }, 5000L)
    }

    /**
     * The adapter receives a copy, so later changes to the state's list do not reach it.
     */
    fun sendComments(values: List<SocialComment>) {
        commentSocialAdapter.updateComments(values.toList())
        showComments()
    }

    fun sendPendingComments(values: MutableList<SocialComment>) {
        commentSocialAdapter.updatePendingComments(values)
        showComments()
    }

    /**
     * The tab names are the values changeTab compares against.
     */
    companion object {
        const val PRODUCTS_TAB = "PRODUCTS_TAB"
        const val COMMENTS_TAB = "COMMENTS_TAB"
        internal fun newInstance(
            context: FragmentActivity,
            postDetailValue: PostDetailValue,
            themeRes: Int
        ): PelbetroDialogSocial {
            return PelbetroDialogSocial(context, postDetailValue, themeRes)
        }

        /**
         * Construction waits until the first read of value, and at that point subscribes and sends
         * both comment requests. LazyThreadSafetyMode.NONE means there is no locking, so the first
         * read has to happen on one thread, in practice the main thread, since construction
         * inflates views.
         */
        fun lazyFullScreen(context: FragmentActivity, postDetailValue: PostDetailValue): Lazy<PelbetroDialogSocial> {
            return lazy(LazyThreadSafetyMode.NONE) {
                newInstance(context, postDetailValue, R.style.FullScreenLoadingDialog)
            }
        }
    }

    /**
     * Disposing first stops render from updating the views of a closed dialog. init always sets
     * busViewModel, so this access cannot hit an uninitialized lateinit.
     */
    override fun dismiss() {
        busViewModel.dispose()
        binding.edtChildComment.clearFocus()
        binding.edtCommentSocialPost.clearFocus()
        hideKeyboard(mCtx,binding.edtCommentSocialPost)
        super.dismiss()
    }
    /**
     * Opens the login web page with the stored login URL, then closes the dialog through the same
     * cleanup as dismiss.
     */
    override fun dismissBecauseLoginLike() {
        mCtx.prepareSetPelbetroFullScreenWebView("PELBETRO_FULL_WEBVIEW_LOGIN",PelbetroStoreApplication.prefs.loginUrl,mCtx.getString(R.string.login_title))
        this.dismiss()
    }
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        this.dismiss()
    }

}
