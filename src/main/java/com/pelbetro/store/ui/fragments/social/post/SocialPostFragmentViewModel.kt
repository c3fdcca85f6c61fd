/*
 * Loads a social profile's detail, a post's detail and a post's comments through the injected
 * Repository, and turns each result into a SocialPostFragmentViewStates event through postEvent.
 * Each call reads store and language from PelbetroStoreApplication.prefs at call time, subscribes,
 * and adds the subscription to disposables. The two detail requests map a PelbetroException with
 * errorId "204" to the shared GetSocialPost204 state and other errors to their own Insuccess
 * state. Comment loading has no such case.
 */
package com.pelbetro.store.ui.fragments.social.post

import android.annotation.SuppressLint
import android.app.Application
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.retrofit.PelbetroException
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModel
import com.squareup.moshi.Moshi
import javax.inject.Inject
import timber.log.Timber

class SocialPostFragmentViewModel(app: Application) : BaseViewModel<SocialPostFragmentViewStates>(app) {


    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var moshi: Moshi


    /**
     * The application component fills the fields here. If component is null, injection is skipped
     * and repository stays uninitialized, so any later request throws on the lateinit access.
     */
    init {
        val component = (getApplication<Application>() as PelbetroStoreApplication).component
        component?.inject(this)
    }


    @SuppressLint("CheckResult")
    fun getSocialProfileDetail(id: String, username: String?) {
        Timber.i("getSocialProfileDetail viewmodel $id $username ")


        disposables.add(
            repository.getSocialProfileDetail(
                PelbetroStoreApplication.prefs.store,
                PelbetroStoreApplication.prefs.language,
                id, username

            )
                .subscribe({
                    // Only the response's values are forwarded in the event.
                    postEvent(SocialPostFragmentViewStates.GetSocialProfileDetailSuccess(it.values))
                }, {
                    Timber.e("SocialPostFragmentViewModel  getSupportMenu ${it.message}")
                    // A PelbetroException with errorId "204" becomes GetSocialPost204 instead of a
                    // failure, so the screen can tell "no content" apart from an error.
                    if (it is PelbetroException && it.errorId == "204") {
                        postEvent(SocialPostFragmentViewStates.GetSocialPost204)

                    } else {
                        postEvent(SocialPostFragmentViewStates.GetSocialProfileDetailInsuccess)
                    }
                })
        )
    }

    /**
     * Follows the same flow as getSocialProfileDetail, keyed by the post id, with optional
     * profileId and username.
     */
    @SuppressLint("CheckResult")
    fun getSocialPostDetail(id: String, profileId: String?, username: String?) {

        // Sends the requested profileId, and the visitor hash from prefs.
        disposables.add(
            repository.getSocialPostDetail(
                PelbetroStoreApplication.prefs.store,
                PelbetroStoreApplication.prefs.language,
                id, profileId, username, PelbetroStoreApplication.prefs.visitorHash

            )
                .subscribe({
                    postEvent(SocialPostFragmentViewStates.GetSocialPostDetailSuccess(it.values))
                }, {
                    Timber.e("SocialPostFragmentViewModel  getSocialPostDetail ${it.message}")
                    // Uses the same GetSocialPost204 state as getSocialProfileDetail, so the
                    // observer cannot tell from the event which request came back empty.
                    if (it is PelbetroException && it.errorId == "204") {
                        postEvent(SocialPostFragmentViewStates.GetSocialPost204)

                    } else {
                        postEvent(SocialPostFragmentViewStates.GetSocialPostDetailInsuccess)
                    }
                })
        )
    }

    @SuppressLint("CheckResult")
    fun getSocialPostComments(
        id: String,
        pageNumber: Int?,
        perPage: Int?,
        maxDepth: Int?,
        recursive: Boolean?
    ) {

        // Paging and depth arguments are passed through unchanged, including nulls. Every failure,
        // whatever its errorId, becomes GetSocialProfileCommentsInsuccess.
        disposables.add(repository.getSocialPostComments(
            PelbetroStoreApplication.prefs.store,
            PelbetroStoreApplication.prefs.language,
            id,
            pageNumber,
            perPage,
            maxDepth,
            recursive
        ).subscribe({
            postEvent(SocialPostFragmentViewStates.GetSocialProfileCommentsSuccess(it.values))
        }, {
            Timber.e("SocialProfileFragmentViewModel  getSocialPostComments ${it.message}")
            postEvent(SocialPostFragmentViewStates.GetSocialProfileCommentsInsuccess)
        }))
    }
}
