/*
 * Keeps a short in-memory trail of opened screens, each entry holding the screen's enum name and
 * the arguments that type needs. addScreen is the only method that changes the trail: it stamps
 * last-navigation values in the app preferences, may ask the main activity to start a handler,
 * then appends the entry and trims the oldest at ten. ScreenType picks which arguments are kept,
 * under the companion's key strings.
 */
package com.pelbetro.store.utils.event

import android.content.Context
import com.pelbetro.store.PelbetroStoreApplication
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import timber.log.Timber

class NavigationTrail {

    private val listScreen: MutableList<PelbetroScreen>
    /**
     * Epoch milliseconds of the last accepted call; starting at 0 lets the first call always pass
     * the one-second check.
     */
    private var lastClick: Long = 0L

    private fun getLastClickTimeout() = System.currentTimeMillis() - lastClick

    init {
        listScreen = mutableListOf()
    }


    /**
     * Returns the backing list itself, not a copy, so a holder sees later additions and removals.
     */
    fun getListScreen(): List<PelbetroScreen> = listScreen

    fun addScreen(
        screen: ScreenType,
        productId: String?,
        categoryId: String?,
        sort: String?,
        filter: Map<String, String?>?,
        url: String?,
        orderId: String?,
        indexTab: String?,
        context: Context?
    ) {
        // Runs on every call, before the throttle, so the counter is reset to 0 and the local
        // timestamp refreshed even when no handler is created.
        PelbetroStoreApplication.prefs.setInt(0, "MAGIC_CART_LAST_NAVIGATION")
        PelbetroStoreApplication.prefs.setString(
            "MAGIC_CART_LAST_NAVIGATION_TIMESTAMP",
            Instant.now().atZone(ZoneId.systemDefault()).toLocalDateTime().toString()
        )

        // A null context or one that is not the application object makes the cast throw; the catch
        // logs it and the trail update still runs. lastClick is set before the cast, so a failed
        // attempt still starts a new window.
        try{
            Timber.i("createHandler behavior addScreen ${screen} ${indexTab}")
            // With lastClick at 5000, a call at 5800 or 6000 is skipped and leaves lastClick
            // unchanged, while one at 6001 passes.
            if (getLastClickTimeout() > 1000L) {
                lastClick = System.currentTimeMillis()
                // Checkout still counts as accepted and moves lastClick, but never creates a
                // handler; a missing random alarm falls back to 0.
                if (screen != ScreenType.CHECKOUT) {
                    ((context as PelbetroStoreApplication).mainActivity)?.createHandler(
                        (context).mainActivity?.getRandomAlarm() ?: 0,
                        5
                    )
                }
            }
        }
        catch(e: Exception){
            Timber.e("magicCartLastNavigation createHandler")
        }

        // Entries record screen.name, such as PRODUCTLIST, not the lowercase id; null arguments
        // stay in the map as null values.
        when(screen){
            ScreenType.PRODUCT -> {
                listScreen.add(
                    PelbetroScreen(screen.name, mapOf(Pair(STRING_PRODUCT_ID, productId)))
                )
            }
            ScreenType.PRODUCTLIST -> {
                listScreen.add(PelbetroScreen(screen.name, mapOf(Pair(STRING_CATEGORY_ID, categoryId), Pair(STRING_SORTS_ID, sort), Pair(STRING_FILTERS_ID, filter))))
            }
            ScreenType.WEB -> {
                listScreen.add(PelbetroScreen(screen.name, mapOf(Pair(STRING_URL, url))))
            }
            ScreenType.CATEGORY -> {
                listScreen.add(PelbetroScreen(screen.name, mapOf(Pair(STRING_CATEGORY_ID, categoryId))))
            }
            ScreenType.SUBCATEGORIESLIST -> {
                listScreen.add(PelbetroScreen(screen.name, mapOf(Pair(STRING_CATEGORY_ID, categoryId))))
            }
            ScreenType.ORDERDETAILS -> {
                listScreen.add(PelbetroScreen(screen.name, mapOf(Pair(STRING_ORDER_ID, orderId))))
            }
            // Profile and post ids are taken from the productId parameter.
            ScreenType.SOCIAL_PROFILE -> {
                listScreen.add(PelbetroScreen(screen.name, mapOf(Pair(STRING_PROFILE_ID, productId))))
            }
            ScreenType.SOCIAL_POST -> {
                listScreen.add(PelbetroScreen(screen.name, mapOf(Pair(STRING_POST_ID, productId))))
            }
            ScreenType.TAB -> {
                listScreen.add(PelbetroScreen(screen.name, mapOf(Pair(STRING_INDEX, indexTab))))
            }

            else -> {
                listScreen.add(PelbetroScreen(screen.name, null))
            }
        }


        // Checked after adding. At ten entries the oldest element is removed, so at most nine
        // remain and the one just added is kept.
        if (listScreen.size == 10) {
            listScreen.removeAt(0)
        }
    }

    enum class ScreenType(val id: String) {
        ACCOUNT("account"), HOMEPAGE("homepage"), PRODUCT("product"), PRODUCTLIST("productList"),
        WEB("web"),TAB("tab"), CATEGORIESLIST("categoriesList"), CATEGORY("category"), CHECKOUT("checkout"),
        SOCIAL_POST("socialPost"), SOCIAL_PROFILE("socialProfile"), SEARCH("search"), SUBCATEGORIESLIST("subCategoriesList"), NONE("none"),
        ORDERDETAILS("orderDetails"), ORDERLISTINGFILTERANDSORT("orderListingFilterAndSort"),
        ORDERLISTING("orderListing"), NOTIFICATIONPREFERENCES("notificationPreferences"), NOTIFICATIONHISTORY("notificationHistory"),
        NEWIN("newIn"), PRODUCTLISTFILTER("productListFilter"), PRODUCTLISTSORT("productListSort"),
        VENDINGMACHINEONBOARDING("vendingMachineOnboarding"), VENDINGMACHINEPHONENUMBERINSERTION("vendingMachinePhoneNumberInsertion"),
        VENDINGMACHINESMSTOKEN("vendingMachineSMSToken"), VENDINGMACHINECHECKIN("vendingMachineCheckIn"),VENDINGMACHINESPECIALCONDITION("vendingMachineSpecialCondition")
        ,VENDINGMACHINEPHONENUMBERVALIDATION("vendingMachinePhoneNumberValidation")




    }

    companion object{
        const val STRING_PRODUCT_ID = "id"
        const val STRING_CATEGORY_ID = "categoryID"
        const val STRING_SORTS_ID = "sorts"
        const val STRING_FILTERS_ID = "filters"
        const val STRING_URL = "url"
        const val STRING_ORDER_ID = "orderID"
        const val STRING_PROFILE_ID = "profileID"
        const val STRING_POST_ID = "postID"
        const val STRING_INDEX = "index"
    }


}
