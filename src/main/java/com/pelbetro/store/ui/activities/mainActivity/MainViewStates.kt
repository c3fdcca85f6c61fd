/*
 * Defines the closed set of states the main screen's view model can emit, as subclasses of a
 * sealed class implementing BaseViewStates, so a `when` over them can be exhaustive. Most
 * operations come as a Success and Insuccess pair. Cases without a payload are singleton objects,
 * while cases with data are classes built anew for each emission.
 */
package com.pelbetro.store.ui.activities.mainActivity

import com.pelbetro.store.comm.retrofit.body.generateUrlPartner.QueryParam
import com.pelbetro.store.comm.retrofit.dto.AddressBook
import com.pelbetro.store.comm.retrofit.dto.deeplinking.DeepLinkingValues
import com.pelbetro.store.comm.retrofit.dto.magicCart.BehaviorPromotionValues
import com.pelbetro.store.ui.BaseViewStates

sealed class MainViewStates: BaseViewStates {
    /**
     * Carries a URL together with its type, separator, originating screen name and an internal
     * flag, all of them non-null.
     */
    class UrlNow(val url:String, val type:String,val separator:String, val webviewCommingScreen:String,val isInternal:Boolean):MainViewStates()
    class AddBarCode(val barCode:String):MainViewStates()
    class ShowMaskNoInternet(val show:Boolean):MainViewStates()
    class Reconnecting(val show:Boolean):MainViewStates()
    object RefreshableIndicatorsSuccess:MainViewStates()
    object RefreshableIndicatorsInsuccess:MainViewStates()
    object GetPalleteSuccess:MainViewStates()
    object GetPalleteInsuccess:MainViewStates()

    class GetDeepLinkingSuccess(val values: DeepLinkingValues):MainViewStates()
    class GetDeepLinkingInsuccess( val url:String):MainViewStates()

    object PostLikesSuccess: MainViewStates()
    /**
     * Unlike most failure cases, this one and DeleteLikesInsuccess keep the like id and type, so
     * the receiver can tell which like the failure concerns.
     */
    class PostLikesInsuccess(val idLike:String, val type:String): MainViewStates()
    object DeleteLikesSuccess: MainViewStates()
    class DeleteLikesInsuccess(val idLike:String, val type:String): MainViewStates()

    object GetLikeCountSuccess: MainViewStates()
    object GetLikeCountInsuccess: MainViewStates()

    object GetLikesSuccess: MainViewStates()
    object GetLikesInsuccess: MainViewStates()

    object CallCheckNeedSetAlarm: MainViewStates()
    class SendLogInvalidSetUser(val log:String): MainViewStates()

    class ChangeStatus(val status:Boolean) : MainViewStates()

    /**
     * The exception text is nullable, so a handler must cope with a failure that has no message.
     */
    class GetCustomerInfoInsuccess(val exception: String?) : MainViewStates()
    object GetCustomerInfoSuccess : MainViewStates()


    object UpdateOriginTrafficInsuccess : MainViewStates()

    object UpdateOriginTrafficSuccess : MainViewStates()

    class GetURLPartnersSuccess(val url:String): MainViewStates()
    /**
     * Keeps every value of the partner URL lookup on failure, and of these only queryParam may be
     * null.
     */
    class GetURLPartnersInsuccess(val id:String,val ot:String,val queryParam:List<QueryParam>?,val type:String,val storeId:String,val languageId:String,val contextId:String,val contextType:String):MainViewStates()

    class InsertKeyRedisSuccess(val key:String,val hash:String): MainViewStates()


    //Behavior magic cart
    class GetBehaviorMagicCartInsuccess(val error: String,val hashAlarm: Int) : MainViewStates()
    class GetBehaviorMagicCartSuccess(val values: BehaviorPromotionValues,val hashAlarm: Int) : MainViewStates()

    object GetShippingServiceInsuccess:MainViewStates()
    object GetShippingServiceSuccess:MainViewStates()
    object GetFreeShippingInsuccess:MainViewStates()
    object GetFreeShippingSuccess:MainViewStates()
    object GetPostalCodeInsuccess: MainViewStates()
    class GetPostalCodeSuccess(val code: String) : MainViewStates()

    object GetAddressInsuccess:MainViewStates()
    class GetAddressSuccess(val list:List<AddressBook>):MainViewStates()

    object PendingNavigation:MainViewStates()
}
