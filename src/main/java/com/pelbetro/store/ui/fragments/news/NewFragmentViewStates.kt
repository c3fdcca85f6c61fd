/*
 * The closed set of events the new-in view model posts to its view: load results, like request
 * results and web view actions. Failure cases carry the page or product id that failed, and the
 * others carry data or nothing.
 */
package com.pelbetro.store.ui.fragments.news

import com.pelbetro.store.ui.BaseViewStates
import com.pelbetro.store.widget.ActionWebView

sealed class NewFragmentViewStates: BaseViewStates {
    class  EventActionWebView(val action: ActionWebView): NewFragmentViewStates()
    class  GetNewInSuccess(val listNewInSuccess:  List<ObjNewIn>): NewFragmentViewStates()
    class  GetNewInInsuccess(val page:Int): NewFragmentViewStates()
    object GetLikesSuccess: NewFragmentViewStates()
    object GetLikesInsuccess: NewFragmentViewStates()
    object PostLikesSuccess: NewFragmentViewStates()
    class PostLikesInsuccess(val productId:String): NewFragmentViewStates()
    object DeleteLikesSuccess: NewFragmentViewStates()
    class  DeleteLikesInsuccess(val productId:String): NewFragmentViewStates()

}
