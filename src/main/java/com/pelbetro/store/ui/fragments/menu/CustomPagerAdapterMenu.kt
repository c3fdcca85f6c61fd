/*
 * Shows a drill-down menu in a ViewPager as a stack of pages: menuList starts with the constructor
 * list, and addPager/removePager push or pop whole levels, each page showing one level in a
 * vertical RecyclerView. Page 0 also shows a block list that generateListBlocks builds from the
 * stored preferences (login state, URL map, postal code toggle). Clicks from both inner adapters
 * come back through the listener callbacks and go out on the ActionMenuBus subjects. Because
 * getItemPosition returns POSITION_NONE, every notifyDataSetChanged rebuilds all pages with new
 * adapters.
 */
package com.pelbetro.store.ui.fragments.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.MenuValuesDto
import com.pelbetro.store.ui.fragments.menu.help.MenuBlocksObj
import com.pelbetro.store.utils.SpaceItemDecorator
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class CustomPagerAdapterMenu(val list: List<MenuValuesDto>) : PagerAdapter(),
        MenuListViewAdapter.BtnClickListener {

    /**
     * One list per page, with the index equal to the pager position; it starts with a single page
     * holding a copy of the constructor list.
     */
    private val menuList : MutableList<List<MenuValuesDto>> = mutableListOf(list.toMutableList())
    /**
     * Reassigned on every instantiateItem, so it belongs to the page built last, which is not
     * always the visible one; refreshMenuList before any page exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var menuListViewAdapter: MenuListViewAdapter
    /**
     * Stays null until page 0 is instantiated, so changeCode does nothing before that.
     */
    private var menuBlocksListViewAdapter: BlocksMenuAdapter? = null

    /**
     * Like menuListViewAdapter, this points at the list of the page built last.
     */
    lateinit var rvListMenu: RecyclerView
    lateinit var rvListBlocks: RecyclerView
    var currentTitle: String = ""

    /**
     * A process-wide singleton; PublishSubject hands each action only to observers subscribed at
     * that moment and replays nothing to later ones.
     */
    object ActionMenuBus {
        private val bus: PublishSubject<MenuValuesDto> by lazy { PublishSubject.create<MenuValuesDto>() }
        private val busBlocks: PublishSubject<MenuBlocksObj> by lazy { PublishSubject.create<MenuBlocksObj>() }

        fun incomingActions(): Observable<MenuValuesDto> = bus
        fun incomingActionsBlock(): Observable<MenuBlocksObj> = busBlocks

        fun postAction(action: MenuValuesDto) {
            bus.onNext(action)
        }
        fun postActionBlock(action: MenuBlocksObj) {
            busBlocks.onNext(action)
        }
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(collection.context)
        var layout: ViewGroup? = null
        if(position==0) {
            Timber.i("instantiateItem  position  $position")
            layout = inflater.inflate(R.layout.list_menu_with_blocks, collection, false) as ViewGroup
            // The layout was inflated with attachToRoot false, so rootView is the layout itself
            // and the lookups search only this page.
            rvListBlocks = layout.rootView.findViewById<RecyclerView>(R.id.list_blocks)!!
            rvListMenu = layout.rootView.findViewById<RecyclerView>(R.id.list)!!
            menuListViewAdapter = MenuListViewAdapter(menuList[position], this)

            // The blocks are rebuilt from preferences each time page 0 is created, so a login or
            // logout shows up after refresh().
            menuBlocksListViewAdapter = BlocksMenuAdapter(collection.context, generateListBlocks(collection.context) as MutableList<MenuBlocksObj> , this)

            // A staggered grid with one vertical span lays the blocks out as a single column.
            val layoutManager = StaggeredGridLayoutManager(1,  StaggeredGridLayoutManager.VERTICAL)

            with(rvListBlocks) {
                adapter = menuBlocksListViewAdapter
                setLayoutManager(layoutManager)
                // The new RecyclerView of each page-0 instance gets one decorator with the same
                // margin on all four sides.
                addItemDecoration(
                        SpaceItemDecorator(
                                context.resources.getDimension(R.dimen.generic_margin_4).toInt(),
                                context.resources.getDimension(R.dimen.generic_margin_4).toInt(),
                                context.resources.getDimension(R.dimen.generic_margin_4).toInt(),
                                context.resources.getDimension(R.dimen.generic_margin_4).toInt()
                        ))
            }


            rvListMenu.layoutManager = LinearLayoutManager(collection.context)
            rvListMenu.adapter = menuListViewAdapter
        }
        else {
            Timber.i("instantiateItem  position !0 $position")
            layout = inflater.inflate(R.layout.list_menu, collection, false) as ViewGroup
            rvListMenu = layout.rootView.findViewById<RecyclerView>(R.id.list)!!
            menuListViewAdapter = MenuListViewAdapter(menuList[position], this)

            rvListMenu.layoutManager = LinearLayoutManager(collection.context)
            rvListMenu.adapter = menuListViewAdapter
        }



        // The page must be in the container before it is returned, because the returned view is
        // the key that isViewFromObject compares by identity.
        collection.addView(layout)
        return layout
    }

    /**
     * Pushes one menu level as a new last page; notifying rebuilds every page because of
     * POSITION_NONE.
     */
    fun addPager(list : List<MenuValuesDto>) {
        menuList.add(list)

        notifyDataSetChanged()
    }

    fun refreshMenuList() {
        menuListViewAdapter.notifyDataSetChanged()
    }

    /**
     * Returns the first entry of that page's list and throws IndexOutOfBoundsException if the list
     * is empty or the position is out of range.
     */
    fun getCurrentItem(position: Int) : MenuValuesDto {
        return menuList[position][0]
    }

    /**
     * Pops the last level but never the root page, so the count stays at 1 or more; it notifies
     * even when nothing was removed.
     */
    fun removePager() {
        if(menuList.size != 1)
            menuList.removeAt(menuList.size-1)
        notifyDataSetChanged()
    }

    fun changeCode(code: String) {
        menuBlocksListViewAdapter?.let {
            it.changePostalCode(code)
        }
    }

    /**
     * Example: logged out with the postal toggle off gives login, create account, ship to and
     * support, 4 blocks; logged in with the toggle on gives logout, ship to, support and postal
     * code, 4 blocks. A missing URL key gives "", while a null MAP_URLS map throws at the !!
     * operator.
     */
    private fun generateListBlocks(mCtx: Context): MutableList<MenuBlocksObj> {
        val blocks: ArrayList<MenuBlocksObj> = ArrayList()

        if(PelbetroStoreApplication.prefs.isLogged) {
            val name = mCtx.getString(R.string.title_menu_message_user)
            // The greeting string, a space, then the stored user name, or nothing after the space
            // if no name is stored.
            val messageName = "${name} ${PelbetroStoreApplication.prefs.getString("NAME_USER", "")}"
            blocks.add(MenuBlocksObj(messageName, "", "#FFFFFF", "Logout", BLOCK_MENU_TYPE_LOGOUT,
                    PelbetroStoreApplication.prefs.getMap("MAP_URLS")!!["LOGOUT"] as String? ?: ""))
        }
        if(!PelbetroStoreApplication.prefs.isLogged)
            blocks.add(MenuBlocksObj(mCtx.getString(R.string.menu_more_button_login_placeholder), "", "#FFFFFF", mCtx.getString(R.string.login_title),
                    BLOCK_MENU_TYPE_LOGIN, PelbetroStoreApplication.prefs.getMap("MAP_URLS")!!["LOGIN"] as String? ?: ""))
        if(!PelbetroStoreApplication.prefs.isLogged)
            blocks.add(MenuBlocksObj(mCtx.getString(R.string.menu_more_button_register_placeholder), "", "#FFFFFF", mCtx.getString(R.string.create_account_title),
                    BLOCK_MENU_TYPE_CREATE_ACCOUNT, PelbetroStoreApplication.prefs.getMap("MAP_URLS")!!["CREATE_ACCOUNT"] as String? ?: ""))
        blocks.add(MenuBlocksObj("Ship to",  "", "#ABABAB",  "Languege",
                BLOCK_MENU_TYPE_CHANGE_STORE, PelbetroStoreApplication.prefs.getMap("MAP_URLS")!!["SELECT_COUNTRY_LANG"] as String? ?: ""))
        blocks.add(MenuBlocksObj(mCtx.getString(R.string.title_support), "",  "#225566", "",
                BLOCK_MENU_TYPE_CUSTOMER_SERVICE, PelbetroStoreApplication.prefs.getMap("MAP_URLS")!!["CUSTOMER_SERVICE_INDEX"] as String? ?: ""))
        if(PelbetroStoreApplication.prefs.getBoolean("TOGGLE_POSTAL_CODE",false))
            blocks.add(MenuBlocksObj(mCtx.getString(R.string.shipping_address_placeholder), "",  "#ABABAB", "",
                    BLOCK_MENU_TYPE_POSTAL_CODE, ""))

        return blocks

    }

    companion object {
        const val BLOCK_MENU_TYPE_CHANGE_STORE = "BLOCK_MENU_TYPE_CHANGE_STORE"
        const val BLOCK_MENU_TYPE_CREATE_ACCOUNT = "BLOCK_MENU_TYPE_CREATE_ACCOUNT"
        const val BLOCK_MENU_TYPE_LOGIN = "BLOCK_MENU_TYPE_LOGIN"
        const val BLOCK_MENU_TYPE_LOGOUT = "BLOCK_MENU_TYPE_LOGOUT"
        const val BLOCK_MENU_TYPE_CUSTOMER_SERVICE = "BLOCK_MENU_TYPE_CUSTOMER_SERVICE"
        const val BLOCK_MENU_TYPE_POSTAL_CODE = "BLOCK_MENU_TYPE_POSTAL_CODE"
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)

    }

    override fun getCount(): Int {
        return menuList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    /**
     * Tells the ViewPager that no existing page keeps its place, so it destroys and
     * re-instantiates every page on each notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    /**
     * The title is set before posting, so subscribers that read currentTitle while handling the
     * action see the new value.
     */
    override fun onBtnClick(item: MenuValuesDto) {
        if(item.hasChilds)
            currentTitle = item.name
        ActionMenuBus.postAction(item)
    }

    override fun onBlockClick(item: MenuBlocksObj) {
        Timber.i("####   onBlockClick $item")
        ActionMenuBus.postActionBlock(item)
    }

    /**
     * Rebuilds every page, including the page-0 block list with its current login state.
     */
    fun refresh() {
        notifyDataSetChanged()
    }

}
