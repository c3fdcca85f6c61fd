/*
 * Supplies ViewPager pages for a category menu. Page 0 is a two-column staggered grid of top-level
 * Category items, and each later page is a vertical list of CategoryEntity items taken from
 * categoryList. addPager pushes pages and removePager pops them. Because getItemPosition returns
 * POSITION_NONE, each change makes the pager rebuild its pages through instantiateItem. Row taps
 * from either list adapter come back to the onBtnClick overloads, which post the item to
 * ActionMenuBus for subscribers of incomingActions.
 */
package com.pelbetro.store.ui.fragments.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.homepage.brand.Category
import com.pelbetro.store.comm.retrofit.dto.homepage.palette.PaletteValueDto
import com.pelbetro.store.comm.retrofit.dto.homepage.template.TemplateBlockValue
import com.pelbetro.store.data.source.local.entities.CategoryEntity
import com.pelbetro.store.ui.activities.mainActivity.MainActivity
import com.pelbetro.store.utils.SpaceItemDecorator
import com.pelbetro.store.utils.VerticalSpaceItemDecoration
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class CustomPagerCategoriesAdapter(
    val mainList: List<Category>,
    val list: List<CategoryEntity>,
    val listTemplate: List<TemplateBlockValue>,
    val listPalette: List<PaletteValueDto>,
    val context: MainActivity
) :
    PagerAdapter(), CategoryListViewAdapter.BtnClickListener,
    MainCategoryListViewAdapter.BtnClickListener {


    override fun onBtnClick(item: CategoryEntity) {
        ActionMenuBus.postActionCategory(item)
    }

    /**
     * Kotlin picks this overload or the one above by argument type, one for each listener
     * interface.
     */
    override fun onBtnClick(item: Category) {
        ActionMenuBus.postActionMainCategory(item)
    }

    /**
     * These are reassigned each time instantiateItem builds a page, so they hold the adapter of
     * the most recently created page, not necessarily the visible one.
     */
    private lateinit var categoryListViewAdapter: CategoryListViewAdapter
    private lateinit var mainCategoryListViewAdapter: MainCategoryListViewAdapter

    /**
     * Entry i feeds page i. Entry 0 is the constructor's list, but page 0 shows mainList, so that
     * entry only keeps the indices aligned and serves getCurrentItem(0).
     */
    private var categoryList: MutableList<List<CategoryEntity>> = mutableListOf(list.toMutableList())

    /**
     * Appends a page. The pager then recreates its pages, so the pushed list appears as the last
     * page.
     */
    fun addPager(list: List<CategoryEntity>) {
        categoryList.add(list)
        notifyDataSetChanged()
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return categoryList.size
    }

    fun getCurrentItem(position: Int): CategoryEntity {
        // Throws if position is past the last page or that page's list is empty.
        return categoryList[position][0]
    }

    override fun getItemPosition(`object`: Any): Int {
        // Marks every existing page as gone, so notifyDataSetChanged in addPager or removePager
        // destroys and re-instantiates all pages.
        return POSITION_NONE
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(collection.context)
        val view: ViewGroup
        if (position == 0) {
            view = inflater.inflate(R.layout.list_menu, collection, false) as ViewGroup
            val list = view.rootView.findViewById<RecyclerView>(R.id.list)!!

            val params = list.layoutParams as ViewGroup.MarginLayoutParams
            // Sets left and right margins of generic_margin_12 and leaves top and bottom at 0.
            params.setMargins(
                context.resources.getDimension(R.dimen.generic_margin_12).toInt(),
                0,
                context.resources.getDimension(R.dimen.generic_margin_12).toInt(),
                0
            )



            mainCategoryListViewAdapter =
                MainCategoryListViewAdapter(mainList, this, listTemplate, listPalette, context )
            val staggeredGridLayoutManager = StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )

            list.adapter = mainCategoryListViewAdapter
            list.layoutManager = staggeredGridLayoutManager

            val space = list.context.resources.getDimension(R.dimen.generic_margin_4).toInt()
            // generic_margin_4 is passed for all four arguments.
            list.addItemDecoration(SpaceItemDecorator(space,space,space,space))

        } else {
            view = inflater.inflate(R.layout.list_menu, collection, false) as ViewGroup
            val list = view.rootView.findViewById<RecyclerView>(R.id.list)!!

            // The page position indexes categoryList directly. For example, position 2 shows the
            // second list added through addPager.
            val list2 = categoryList[position]

            categoryListViewAdapter =
                CategoryListViewAdapter(list2, this, null, null, context)
            val verticalSpaceItemDecoration = VerticalSpaceItemDecoration(
                context.resources.getDimension(R.dimen.generic_margin_16).toInt()
            )

            list.layoutManager = LinearLayoutManager(collection.context)

            list.adapter = categoryListViewAdapter
            list.addItemDecoration(verticalSpaceItemDecoration)
        }
        // The page must be added to the container before it is returned. The view itself is the
        // key, so isViewFromObject matches by identity.
        collection.addView(view)

        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    object ActionMenuBus {
        /**
         * One bus serves the whole process and is created on first use. As a PublishSubject, it
         * delivers only items posted after a subscriber joins. It carries both CategoryEntity and
         * Category as Any, so subscribers must check the type.
         */
        private val bus: PublishSubject<Any> by lazy { PublishSubject.create() }

        fun incomingActions(): Observable<Any> {
            return bus
        }

        fun postActionCategory(action: CategoryEntity) {
            bus.onNext(action)
        }

        fun postActionMainCategory(action: Category) {
            bus.onNext(action)
        }
    }

    fun removePager() {
        // Drops the last page. From the starting size of one, a single call empties categoryList
        // and the page count becomes 0. Calling it again on the empty list makes removeAt throw.
        categoryList.removeAt(categoryList.size - 1)
        notifyDataSetChanged()
    }

}
