/*
 * Loads one category's detail for the current store and language, then posts a success, "204" or
 * generic-failure view state. The repository and Moshi instances are filled in by the
 * application's component during init, so getCategoryDetail depends on that injection having
 * happened. Results arrive on the Android main thread before any state is posted.
 */
package com.pelbetro.store.ui.fragments.categories.categoryDetails

import android.annotation.SuppressLint
import android.app.Application
import com.jakewharton.rxrelay2.PublishRelay
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.comm.retrofit.PelbetroException
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModel
import com.pelbetro.store.ui.fragments.home.CategoryDetailFragmentViewStates
import com.squareup.moshi.Moshi
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import timber.log.Timber

class CategoryDetailFragmentViewModel(val app: Application) : BaseViewModel<CategoryDetailFragmentViewStates>(app) {

    @Inject
    lateinit var repository: Repository
    @Inject
    lateinit var moshi: Moshi

    init {
        // The cast throws if the Application is not a PelbetroStoreApplication. If component is
        // null, nothing is injected, and the first read of repository in getCategoryDetail throws
        // UninitializedPropertyAccessException.
        val component = (getApplication<Application>() as PelbetroStoreApplication).component
        component?.inject(this)
    }

    @SuppressLint("CheckResult")
    fun getCategoryDetail(categoryId: String) {
        // Store and language are read from prefs at call time, so a later settings change
        // applies to the next request.
        repository.getCategoryDetail(PelbetroStoreApplication.prefs.store, PelbetroStoreApplication.prefs.language, categoryId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { }
                .subscribe({
                    Timber.i("CategoryDetailFragmentViewModel.getCategoryDetail Success $it")
                    // Only the values of the repository result go into the success state.
                    postEvent(CategoryDetailFragmentViewStates.GetCategoryDetailSuccess(it.values))
                }, {
                    Timber.e("CategoryDetailFragmentViewModel.getCategoryDetail  $it")
                    when {
                        // A PelbetroException with errorId "204" gets its own state. Every other
                        // failure, including other PelbetroException ids, maps to the generic
                        // failure state.
                        it is PelbetroException && it.errorId == "204" -> postEvent(CategoryDetailFragmentViewStates.GetCategoryDetail204)
                        else -> postEvent(CategoryDetailFragmentViewStates.GetCategoryDetailInsuccess)
                    }
                })
    }

    object BusBaseViewModel {
        /**
         * The relay is created on first access and then shared process-wide. A PublishRelay
         * replays nothing, so subscribers see only events accepted after they subscribe, and it
         * never terminates.
         */
        val bus: PublishRelay<CategoryDetailFragmentViewStates> by lazy { PublishRelay.create<CategoryDetailFragmentViewStates>() }
        fun postEvent(event: CategoryDetailFragmentViewStates) {
            bus.accept(event)
        }

    }
}
