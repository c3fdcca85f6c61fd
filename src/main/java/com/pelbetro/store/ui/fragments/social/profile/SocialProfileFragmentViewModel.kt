/*
 * Loads a social profile's post pages, detail and products through the injected Repository. Each
 * method subscribes to the matching repository stream and keeps the Disposable in disposables. On
 * success it posts the matching state. On failure, a PelbetroException whose errorId is "204"
 * posts the shared GetSocialProfile204. Any other error posts that request's Insuccess state.
 * Injection runs in init, so repository is set before any fetch method is called only when the
 * application component is present.
 */
package com.pelbetro.store.ui.fragments.social.profile

import android.annotation.SuppressLint
import android.app.Application
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.retrofit.PelbetroException
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModel
import com.squareup.moshi.Moshi
import javax.inject.Inject
import timber.log.Timber

class SocialProfileFragmentViewModel (app: Application): BaseViewModel<SocialProfileFragmentViewStates>(app) {

    /**
     * The Disposable from subscribe is kept and disposed in onCleared.
     */
    @SuppressLint("CheckResult")
    fun getSocialListPost(socialProfileId: String, pageNumber: Int,perPage: Int) {

        // Store, language and visitor hash are read from prefs at call time, so a change there applies
        // to the next request.
        disposables.add(repository.getSocialListPost(PelbetroStoreApplication.prefs.store,PelbetroStoreApplication.prefs.language, socialProfileId,pageNumber,perPage,PelbetroStoreApplication.prefs.visitorHash)
                .subscribe({

                    Timber.i("getSocialListPost " + it)
                    // pageNumber is echoed back so the receiver can tell which page these posts
                    // belong to. For example, page 1 can replace the list and later pages can
                    // extend it.
                    postEvent(SocialProfileFragmentViewStates.GetSocialListPostSuccess(it.values, pageNumber))

                }, {
                    Timber.e("SocialProfileFragmentViewModel  getSocialListPost "+it.message)

                    // errorId is compared as a string. All three requests post the same
                    // GetSocialProfile204 event, so the receiver cannot tell which request it came
                    // from.
                    if (it is PelbetroException){
                        if (it.errorId=="204"){
                            postEvent(SocialProfileFragmentViewStates.GetSocialProfile204)
                        }else{
                            postEvent(SocialProfileFragmentViewStates.GetSocialListPostInsuccess)}

                    } else{
                        postEvent(SocialProfileFragmentViewStates.GetSocialListPostInsuccess)}


                }))

    }


    @SuppressLint("CheckResult")
    fun getSocialProfileDetail(id: String, username: String?) {
        // username may be null and is passed to the repository unchanged.
        disposables.add(repository.getSocialProfileDetail(PelbetroStoreApplication.prefs.store,PelbetroStoreApplication.prefs.language, id,username)
                .subscribe({

                    Timber.i("getSocialProfileDetail " + it)
                    postEvent(SocialProfileFragmentViewStates.GetSocialProfileDetailSuccess(it.values))

                }, {
                    Timber.e("SocialProfileFragmentViewModel  getSocialProfileDetail "+it.message)

                    if (it is PelbetroException){
                        if (it.errorId=="204"){
                            postEvent(SocialProfileFragmentViewStates.GetSocialProfile204)
                        }else{
                            postEvent(SocialProfileFragmentViewStates.GetSocialProfileDetailInsuccess)}

                    } else{
                        postEvent(SocialProfileFragmentViewStates.GetSocialProfileDetailInsuccess)}
                }))

    }

    @SuppressLint("CheckResult")
    fun getSocialProfileProducts(id: String, pageNumber: Int?, perPage: Int?) {
        // Paging values may be null here, unlike in getSocialListPost, and are passed on
        // unchanged.
        disposables.add(repository.getSocialProfileProducts(PelbetroStoreApplication.prefs.store,PelbetroStoreApplication.prefs.language, id,pageNumber,perPage)
                .subscribe({

                    Timber.i("getSocialProfileProducts " + it)
                    postEvent(SocialProfileFragmentViewStates.GetSocialProfileProductsSuccess(it.values))

                }, {
                    Timber.e("SocialProfileFragmentViewModel  getSocialProfileProducts "+it.message)

                    if (it is PelbetroException){
                        if (it.errorId=="204"){
                            postEvent(SocialProfileFragmentViewStates.GetSocialProfile204)
                        }else{
                            postEvent(SocialProfileFragmentViewStates.GetSocialProfileProductsInsuccess)}

                    } else{
                        postEvent(SocialProfileFragmentViewStates.GetSocialProfileProductsInsuccess)}
                }))

    }



    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var repository: Repository

    /**
     * Fills moshi and repository through the component. With a null component nothing is injected,
     * and reading repository then throws UninitializedPropertyAccessException.
     */
    init {

        getApplication<PelbetroStoreApplication>().component?.inject(this)
    }
}
