/*
 * Loads the menu from the repository and keeps it as one flat list in menulist, where each entry
 * links to its parent through baseMenuId. If the server list is empty, or the call fails and
 * nothing has been loaded yet, it reads the bundled Menu.json asset instead. dispatchViewUpdates
 * turns the flat list into the visible menu for the current login state and preference flags, then
 * posts it as GetMenuSuccess. getMenuFields builds a submenu from the same list. Injection in init
 * must finish before repository or moshi is used.
 */
package com.pelbetro.store.ui.fragments.menu

import android.app.Application
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.PelbetroStoreApplication.Companion.prefs
import com.pelbetro.store.comm.retrofit.dto.MenuDto
import com.pelbetro.store.comm.retrofit.dto.MenuValuesDto
import com.pelbetro.store.comm.retrofit.dto.QrCodeVendingRegisterDto
import com.pelbetro.store.data.source.Repository
import com.pelbetro.store.ui.BaseViewModel
import com.pelbetro.store.utils.extensions.readAssetFile
import com.squareup.moshi.Moshi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class MenuFragmentViewModel(val app: Application) : BaseViewModel<MenuFragmentViewStates>(app) {

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var moshi: Moshi

    /**
     * Holds every loaded entry, not only the visible ones; each load replaces it completely, and
     * both dispatchViewUpdates and getMenuFields read from it.
     */
    private val menulist: MutableList<MenuValuesDto> = ArrayList()
    /**
     * Null until the first dispatch; after that it records whether the last posted menu was the
     * logged-in variant.
     */
    var menuLogged: Boolean? = null

    init {
        // repository and moshi are lateinit, so any use before this injection throws.
        getApplication<PelbetroStoreApplication>().component?.inject(this)
    }

    private fun dispatchViewUpdates() {
        // Gathers the whole subtree under the root id in depth-first order, then drops level-4
        // entries.
        val menu: List<MenuValuesDto> = getAllDescendants("PRZAPP001", menulist)
            .filter { it.menuLevel != 4}

        if (prefs.isLogged) {
            menuLogged = true
            // When neither the access nor the register vending flag is set, the three vending keys
            // are hidden; otherwise READ_QR_CODE is hidden. For example, with
            // ACCESS_VENDING_MACHINE and OPENED_VENDING both true, VENDING_MACHINE and
            // VENDING_MACHINE_USE stay, while READ_QR_CODE and VENDING_MACHINE_VIDEO go.
            postEvent(
                MenuFragmentViewStates.GetMenuSuccess(
                    menu.filter { it.role != "NOT_LOGGED" }.run {
                        if (!prefs.sharedPreferences.getBoolean("ACCESS_VENDING_MACHINE", false) &&
                            !prefs.sharedPreferences.getBoolean("REGISTER_VENDING_MACHINE", false)) {
                            filter { it.key != "VENDING_MACHINE" && it.key != "VENDING_MACHINE_USE" && it.key != "VENDING_MACHINE_VIDEO" }
                        } else {
                            filter { it.key != "READ_QR_CODE"}
                        }
                    }.run {
                        if (prefs.sharedPreferences.getBoolean("OPENED_VENDING", false)) {
                            filter { it.key != "VENDING_MACHINE_VIDEO" }
                        } else {
                            this
                        }
                    }.run {
                        if(prefs.sharedPreferences.getBoolean("NOTIFICATIONS_HAS_REGISTERED", false)) {
                            this
                        } else {
                            filter { it.key != "NOTIFICATIONS_HISTORY" }
                        }
                    }.run {
                        filter { it.key != "LOG_OUT" }
                    }
                )
            )
        } else {
            // A mutable copy lets the four account keys be removed in place before the LOGGED-role
            // filter runs.
            val menuWithoutLogged : MutableList<MenuValuesDto> = menu.toMutableList()

            menuLogged = false
            // remove menuItems if found in list
            listOf("LOGIN", "LOG_OUT", "CREATE_ACCOUNT", "MY_ACCOUNT").run {
                forEach { removeMenuItem ->
                    menuWithoutLogged.removeAll { menuItem -> menuItem.key == removeMenuItem }
                }
            }

            postEvent(
                MenuFragmentViewStates.GetMenuSuccess(
                    menuWithoutLogged.filter { it.role != "LOGGED" }
                )
            )
        }

    }

    /**
     * Builds a header row that carries only the given item's name, with the literal TITLE and
     * menuId "0".
     */
    private fun generateTitle(item: MenuValuesDto) = MenuValuesDto("0", "0", item.name, "", "TITLE", "", "", "", 0, 2, true)

    /**
     * If fromJson returns null, menulist is left as it was and no event is posted.
     */
    private fun getMenuDefault() {
        PelbetroStoreApplication.instance.readAssetFile("Menu.json").let {
            val adapter = moshi.adapter(MenuDto::class.java)
            val menu = adapter.fromJson(it)

            if (menu != null) {
                menulist.clear()
                menulist.addAll(menu.values)
                dispatchViewUpdates()
            }

        }
    }

    /**
     * Each child is followed at once by its own subtree. For example, A and C under the root, with
     * B under A, gives [A, B, C].
     */
    fun getAllDescendants(menuId: String, menuItems: List<MenuValuesDto>): List<MenuValuesDto> {
        val children = menuItems.filter { it.baseMenuId == menuId }
        val allDescendants = mutableListOf<MenuValuesDto>()

        for (child in children) {
            allDescendants.add(child)
            allDescendants.addAll(getAllDescendants(child.menuId, menuItems))
        }

        return allDescendants
    }


    /**
     * Only direct children are added, not deeper levels, and the title always comes first; an item
     * with two children gives three rows.
     */
    fun getMenuFields(item: MenuValuesDto): List<MenuValuesDto> {
        val menu = mutableListOf<MenuValuesDto>()

        menu.add(generateTitle(item))

        return menu.apply {
            addAll(
                menulist.filter { it.baseMenuId == item.menuId }
            )
            Timber.i("getMenuFields  father ${item.menuId} ")
            forEach {
                Timber.i("getMenuFields child ${it.menuId} ")
            }
        }
    }

    /**
     * Any exception while parsing becomes null, so callers only need to check for null.
     */
    fun getQrCodeMapped(qrCode: String): QrCodeVendingRegisterDto? {
        return try {
            val adapter = moshi.adapter(QrCodeVendingRegisterDto::class.java)
            val data = adapter.fromJson(qrCode)
            data
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Both flags are cleared before the fetch; updateMenu then sets MENU_NEED_UPDATE again to
     * match the result.
     */
    fun update() {
        prefs.setMenuNeedUpdate(false)
        prefs.setBoolean("ALREADY_REGISTER_NOTIFICATIONS", false)
        updateMenu()
    }

    /**
     * The subscription is kept in disposables. Results are observed on the main thread, so
     * menulist changes and posted events happen there.
     */
    fun updateMenu() {
        disposables.add(
            repository.getMenu()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // An empty server list counts like a failure: the asset menu is used and
                    // MENU_NEED_UPDATE is set true.
                    if (it.values.isNotEmpty()) {
                        prefs.setMenuNeedUpdate(false)
                        menulist.clear()
                        menulist.addAll(it.values)
                        dispatchViewUpdates()
                    } else {
                        getMenuDefault()
                        prefs.setMenuNeedUpdate(true)
                    }

                },
                {
                    Timber.d(Throwable("MenuFragmentViewModel updateMenu  $it", it))

                    // A menu that is already loaded is kept on failure; the asset is read only
                    // when nothing has been loaded.
                    if (menulist.isEmpty()) {
                        getMenuDefault()
                    }
                    // Set even when the earlier menu is kept, so a later refresh is still marked
                    // as needed.
                    prefs.setMenuNeedUpdate(true)
                }
            )
        )
    }
}
