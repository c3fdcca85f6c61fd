/*
 * Loads, lists pending, posts and replies to comments on a social post through the injected
 * repository, and reports results on a shared relay instead of returning them. Each call reads
 * store and language from the application prefs and adds its subscription to disposables. Each
 * call posts a success state for each emitted response, or a failure state on error. Observers
 * must subscribe to BusBaseViewModel.bus before calling, because a PublishRelay keeps no past
 * events.
 */
package com.pelbetro.store.ui.fragments.social.post.dialog

import android.annotation.SuppressLint
import android.app.Application
import com.jakewharton.rxrelay2.PublishRelay
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.retrofit.body.PostCommentBody
import com.pelbetro.store.comm.retrofit.dto.social.post.comments.Child
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModelWithoutViewStates
import com.squareup.moshi.Moshi
import javax.inject.Inject
import timber.log.Timber

class PelbetroDialogSocialViewModel(val app: Application): BaseViewModelWithoutViewStates(app)
{
    /**
     * As an object, this relay is shared by every instance of the view model, so a listener
     * receives states from all of them.
     */
    object BusBaseViewModel
    {
        // lazy creates the relay on first access, whether from postEvent or a subscriber.
        val bus: PublishRelay<PelbetroDialogSocialViewStates> by lazy { PublishRelay.create<PelbetroDialogSocialViewStates>() }

        fun postEvent(event: PelbetroDialogSocialViewStates) = bus.accept(event)
    }
    fun initialize()
    {

    }
    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var moshi: Moshi

    /**
     * Injection runs at construction; the safe call means nothing is injected when the component
     * is null, leaving the lateinit fields unset.
     */
    init
    {
        (getApplication<Application>() as PelbetroStoreApplication).component?.inject(this)

    }

    @SuppressLint("CheckResult")
    fun getSocialPostComments(id :String, pageNumber: Int?, perPage : Int?, maxDepth : Int?, recursive : Boolean?)
    {
        disposables.add(repository.getSocialPostComments(PelbetroStoreApplication.prefs.store,
            PelbetroStoreApplication.prefs.language,id,pageNumber, perPage, maxDepth, recursive)
            .subscribe({ dto ->
                Timber.i("getSocialProfileProducts $dto")

                // Appends the replies of each comment's last child to the comment's children
                dto.values?.socialComments?.map {
                    // Each pass overwrites listaux, so it ends holding the last child's replies:
                    // children A, B with B having R1, R2 become A, B, R1, R2.
                    var listaux : List<Child>? = null
                    it.childs?.map {
                        listaux=it.childs
                    }
                    // Nothing is appended when the last child has null replies; the cast needs the
                    // parsed list to be mutable.
                    if(listaux!=null)
                    (it.childs as MutableList<Child>?)?.addAll(listaux!!)
                }

                // Posted after the in-place change, so observers get the extended child lists.
                BusBaseViewModel.postEvent(PelbetroDialogSocialViewStates.GetSocialProfileCommentsSuccess(dto.values))

            }, {
                error ->Timber.e("SocialProfileFragmentViewModel  getSocialPostComments "+error.message)
                // Only the log keeps the error message; the failure state carries no detail.
                BusBaseViewModel.postEvent(PelbetroDialogSocialViewStates.GetSocialProfileCommentsInsuccess)
            })
        )
    }
    @SuppressLint("CheckResult")
    fun pendingCommentsPost(id :String, pageNumber: Int?, perPage: Int?)
    {
        // Unlike the other calls, this also sends the customer id from prefs.
        disposables.add(repository.pendingCommentsPost(PelbetroStoreApplication.prefs.store,
            PelbetroStoreApplication.prefs.language,id,PelbetroStoreApplication.prefs.customerId, pageNumber, perPage)
            .subscribe({ dto ->
                Timber.i("pendingCommentsPost $dto")
                BusBaseViewModel.postEvent(PelbetroDialogSocialViewStates.PendingCommentsSuccess(dto.values))
            }, {
                    error ->Timber.e("SocialProfileFragmentViewModel  pendingCommentsPost "+error.message)
                BusBaseViewModel.postEvent(PelbetroDialogSocialViewStates.PendingCommentsInsuccess)
            })
        )
    }

    @SuppressLint("CheckResult")
    fun postSocialPostComments(id :String, commentBody : PostCommentBody)
    {
        disposables.add(repository.postSocialPostComments(PelbetroStoreApplication.prefs.store,
            PelbetroStoreApplication.prefs.language,id,commentBody)
            .subscribe({ dto ->
                Timber.i("getSocialProfileProducts $dto")
                BusBaseViewModel.postEvent(PelbetroDialogSocialViewStates.PostCommentsSuccess(dto.values))
            }, {
                    error ->Timber.e("SocialProfileFragmentViewModel  postSocialPostComments "+error.message)
                BusBaseViewModel.postEvent(PelbetroDialogSocialViewStates.PostCommentsInsuccess)
            })
        )
    }
    /**
     * parentId!! throws while the request is built, outside onError, so a body without a parentId
     * fails in the caller.
     */
    @SuppressLint("CheckResult")
    fun putChildCommentPost(id :String, commentBody : PostCommentBody)
    {
        // A reply is a PUT to the comment it answers, the body's parentId.
        disposables.add(repository.putChildCommentPost(PelbetroStoreApplication.prefs.store,
            PelbetroStoreApplication.prefs.language,id,commentBody.parentId!!,commentBody)
            .subscribe({ dto ->
                Timber.i("getSocialProfileProducts $dto")
                BusBaseViewModel.postEvent(PelbetroDialogSocialViewStates.PutChildCommentSuccess(dto.values))
            }, {
                    error ->Timber.e("SocialProfileFragmentViewModel  putChildCommentPost "+error.message)
                BusBaseViewModel.postEvent(PelbetroDialogSocialViewStates.PutChildCommentInsuccess)
            })
        )
    }
}
