/*
 * Shows a full-screen dialog where the user picks product-list filter values and a sort option,
 * and reports each change to the host through three listener interfaces. Value taps from
 * `FilterExpandableListViewAdapter` toggle ids in `map`, and `convertMap` is rebuilt from it as
 * one "_"-joined string per filter param. Each change calls `SetFilterListener.onSetFilter` with a
 * copy of `convertMap` and a count of selected values. The apply button and a sort tap call
 * `AllowClickListener.onAllowClick`. Close and back first restore the selection captured in
 * `oldConvertedMap`. The host calls `updateListFilters` or `updateError` to swap between the
 * filter content and an error panel.
 */
package com.pelbetro.store.ui.fragments.categories.productList.filterProductList

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelbetro.store.PelbetroStoreApplication
import com.pelbetro.store.R
import com.pelbetro.store.comm.retrofit.dto.productList.FilterDto
import com.pelbetro.store.comm.retrofit.dto.productList.FilterValueDto
import com.pelbetro.store.comm.retrofit.dto.productList.SortDto
import com.pelbetro.store.databinding.DialogFullProductListFilterBinding
import com.pelbetro.store.ui.fragments.categories.productList.ProductListFragment
import com.pelbetro.store.ui.fragments.categories.productList.SortListAdapter
import com.pelbetro.store.utils.ui.BasePelbetroFullScreenDialog

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

/**
 * The constructor is private, so instances come from `lazyFullScreenFilter`, which always passes a
 * non-null layout. The `init` block needs that layout, because `binding` is only inflated when it
 * is present and is read straight afterwards.
 */
class PelbetroDialogFullScreenFilters @SuppressLint("SetTextI18n") private constructor(
    context: FragmentActivity,
    theme: Int,
    layout: Int?,
    allowlistener: AllowClickListener,
    setFilterListener: SetFilterListener,
    cancellistener: CancelClickListener,
    list: List<FilterDto>,
    filterApplied: HashMap<String, String>,
    listSort: List<SortDto>
) : Dialog(context, theme),
    BasePelbetroFullScreenDialog,
    View.OnClickListener,
    FilterExpandableListViewAdapter.BtnClickChildListener,
    SortListAdapter.SortListBtnClickListener {

    /**
     * This holds the same listener as `cancellistener`. `onBackPressed` checks it to decide
     * whether to notify and restore before closing.
     */
    private var mCancellistener: CancelClickListener? = null
    private lateinit var filterExpandableListViewAdapter: FilterExpandableListViewAdapter
    lateinit var sortListAdapter: SortListAdapter
    var clearClicked: Boolean = false
    var filterAppliedChanged: Boolean = false
    var expandeGroup: Boolean = false
    /**
     * This is the filter selection that was in force when the dialog was opened or last refreshed,
     * keyed by param with "_"-joined ids. Close and back rebuild `map` from it, and
     * `updateListFilters` replaces it only when a non-null map is passed.
     */
    lateinit var oldConvertedMap: HashMap<String, String>
    lateinit var binding: DialogFullProductListFilterBinding
    private val mCtx: Context
    val stateDisposable = CompositeDisposable()

    lateinit var allowlistener: AllowClickListener
    lateinit var cancellistener: CancelClickListener
    lateinit var mList: List<FilterDto>
    lateinit var setFilterListener: SetFilterListener
    private lateinit var fragmentActivity: FragmentActivity

    /**
     * The sort options. `onClick` on the apply button needs at least one entry with `applied`
     * true, because `first { it.applied }` takes the earliest such entry and throws if there is
     * none.
     */
    var mListSort: List<SortDto> = emptyList()

    /**
     * `super.onBackPressed()` cancels the dialog because it is cancelable. The listener is then
     * told, the selection is rolled back to `oldConvertedMap` and reported, and `dismiss` runs
     * again.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (mCancellistener != null) {
            mCancellistener?.onCancelClick(ProductListFragment.dialogFilters)
            expandeGroup = false
            clearClicked = false
            filterAppliedChanged = false
            // Restores the filters that were applied on open; the count is taken from the restored
            // `map`.
            restoreOldFilters()
            setFilterListener.onSetFilter(oldConvertedMap, countMapFilters())
            this.dismiss()
        } else {
            this.dismiss()
        }
    }

    /**
     * The guard makes a second `show()` on an open dialog do nothing.
     */
    override fun show() {
        if (isShowing) return
        super.show()
    }

    /**
     * The dialog is switched back to the filter view before it closes, so the next `show()` never
     * opens on the sort list.
     */
    override fun dismiss() {
        changeSeparator(false)
        super.dismiss()
    }

    /**
     * The background is made transparent so the themed full-screen layout supplies the visible
     * surface. Back presses and outside touches both cancel the dialog.
     */
    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        layout?.let {
            binding = DialogFullProductListFilterBinding.inflate(layoutInflater)
            setContentView(binding.root)
        }

        window?.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)
        this.fragmentActivity = context
        this.allowlistener = allowlistener
        this.setFilterListener = setFilterListener
        this.cancellistener = cancellistener
        this.mList = list
        this.mListSort = listSort
        this.mCancellistener = cancellistener
        this.mCtx = context
        // This stores a reference to the caller's map, not a copy.
        oldConvertedMap = filterApplied

        binding.closeFilter.setOnClickListener(this)
        binding.btnSort.setOnClickListener(this)
        binding.applyFilter.setOnClickListener(this)
        binding.clearListProductFilter.setOnClickListener(this)
        binding.layoutError.btnTryAgain.setOnClickListener(this)

        // `filterAppliedChanged` is false at this point, so the apply button always starts
        // disabled with the greyed drawable and text colour. It is only enabled after a value tap
        // or a clear.
        binding.applyFilter.isEnabled = filterAppliedChanged
        binding.applyFilter.background =
            if (filterAppliedChanged) AppCompatResources.getDrawable(
                context,
                R.drawable.button_black_two
            )!! else AppCompatResources.getDrawable(
                context,
                R.drawable.button_black_two_disabled
            )!!
        binding.applyFilter.setTextColor(
            if (filterAppliedChanged) ContextCompat.getColor(
                context,
                R.color.prota_white
            ) else ContextCompat.getColor(context, R.color.old_ravenn)
        )
        // The clear button depends on the server's `applied` flags in `list`, not on the local
        // `map`. It is enabled when any value arrives already applied.
        binding.clearListProductFilter.isEnabled = haveFilterApllyed(list)

        // The adapter receives this dialog as its click listener, so taps on child values come
        // back through `onBtnClick`.
        filterExpandableListViewAdapter =
            FilterExpandableListViewAdapter(mapperGroupList(list).toMutableList(), this, context)

        binding.expandableListFilter.apply {
            layoutManager = LinearLayoutManager(mCtx, RecyclerView.VERTICAL, false)
            adapter = filterExpandableListViewAdapter
        }

        sortListAdapter = SortListAdapter(context, this)
        val linearLayoutManager = LinearLayoutManager(mCtx, RecyclerView.VERTICAL, false)
        binding.recyclerSortList.apply {
            layoutManager = linearLayoutManager
            adapter = sortListAdapter
        }
        // The sort adapter reports taps to `onSortBtnClick`, which applies the tapped sort right
        // away.
        sortListAdapter.setItems(mListSort)
    }

    /**
     * All the resets below set `expandeGroup` false, and `updateListFilters` later passes that
     * flag to the filter adapter.
     */
    override fun onClick(v: View?) {
        if (v === binding.applyFilter) {
            expandeGroup = false
            clearClicked = false
            filterAppliedChanged = false

            // Applies the chosen filters together with the currently applied sort option
            allowlistener.onAllowClick(
                if (convertMap.isNullOrEmpty()) HashMap() else HashMap(
                    convertMap
                ), mListSort.first { it.applied })

            this.dismiss()

        } else if (v === binding.closeFilter) {

            expandeGroup = false
            clearClicked = false
            filterAppliedChanged = false
            // Closing discards unapplied taps by rebuilding `map` and `convertMap` from
            // `oldConvertedMap`. The listener is then told the restored selection, for example
            // {"color":"3_7"} with a count of 2.
            restoreOldFilters()
            setFilterListener.onSetFilter(oldConvertedMap, countMapFilters())
            this.dismiss()

        } else if (v === binding.btnSort) {

            // The sort button toggles between views based on whether the sort list is currently
            // visible.
            if (binding.llSort.visibility == View.VISIBLE) {

                changeSeparator(false)

            } else {

                changeSeparator(true)

            }

        } else if (v === binding.clearListProductFilter) {

            // Clearing marks the filters as changed, which enables the apply button so an empty
            // selection can be applied.
            expandeGroup = false
            clearClicked = true
            filterAppliedChanged = true
            // Both maps are cleared, so the listener receives an empty map and a count of 0.
            map.clear()
            convertMap.clear()

            checkIfPossibleApllyFilters()

            setFilterListener.onSetFilter(
                if (convertMap.isNullOrEmpty()) HashMap() else HashMap(
                    convertMap
                ), countMapFilters()
            )

            // The clear label returns to the regular font and the `ravenn` colour, while a value
            // tap sets the semibold font.
            changColorAndFontTextView(
                textView = binding.clearListProductFilter,
                colorId = R.color.ravenn,
                isExpanded = false
            )

        } else if (v === binding.layoutError.btnTryAgain) {

            // The retry button sends the current selection again through `onSetFilter`, without
            // changing it.
            setFilterListener.onSetFilter(
                if (convertMap.isNullOrEmpty()) HashMap() else HashMap(
                    convertMap
                ), countMapFilters()
            )

        }
    }

    interface AllowClickListener {
        fun onAllowClick(filter: HashMap<String, String>, item: SortDto)
    }

    interface SetFilterListener {
        fun onSetFilter(filter: HashMap<String, String>, number: Int)
    }

    /**
     * Counts the non-empty ids across all groups of `map`. For example {"color":["3","7"],
     * "size":[]} gives 2. A group whose last value was untapped keeps its key with an empty list
     * and adds nothing.
     */
    fun countMapFilters(): Int {
        var count = 0
        // Empty strings are skipped, so a blank id is never counted.
        map.forEach { (_, values) ->
            values.forEach {
                if (it.isNotEmpty()) {
                    count++
                }
            }
        }
        Timber.i("countMapFilters $count $map")
        return count
    }

    interface CancelClickListener {
        fun onCancelClick(code: Int)
    }

    /**
     * Does the same work as the clear button's branch in `onClick`, but can be called by the host.
     * The only difference is that it always copies `convertMap` instead of checking it for
     * emptiness.
     */
    fun clearFilters() {
        expandeGroup = false
        clearClicked = true
        filterAppliedChanged = true
        map.clear()
        convertMap.clear()
        checkIfPossibleApllyFilters()
        setFilterListener.onSetFilter(HashMap(convertMap), countMapFilters())
        changColorAndFontTextView(
            textView = binding.clearListProductFilter,
            colorId = R.color.ravenn,
            isExpanded = false
        )
    }

    /**
     * Maps each filter param to the ids the user has selected. It is the source from which
     * `convertMap` and the count are derived.
     */
    var map = mutableMapOf<String, MutableList<String>>()

    /**
     * The same selection flattened for listeners, for example ["3","7"] becomes "3_7". A group
     * with no ids becomes "".
     */
    var convertMap = mutableMapOf<String, String>()

    /**
     * Called by the filter adapter for each tap on a value. A tap adds the id to its group, and a
     * second tap removes it.
     */
    override fun onBtnClick(group: GroupFilter, item: ChildFilter) {

        expandeGroup = true

        // Toggles the selected value inside its filter group
        if (!map.containsKey(group.param)) {
            val param: String = group.param
            map[param] = mutableListOf(item.id!!)
        } else {
            // The group's key is kept even when its last id is removed. That leaves an empty list,
            // which `convertMapFilters` turns into "".
            if (map[group.param]!!.contains(item.id)) {
                map[group.param]!!.remove(item.id)
            } else {
                map[group.param]!!.add(item.id!!)
            }
            map[group.param] = map[group.param]!!
        }

        map.map {
            Timber.i(" #### ${it.key} -${it.value} - ${map[it.key]}")
        }

        // `convertMap` must be rebuilt before the listener call below, or the listener would
        // receive the previous selection.
        convertMapFilters()

        checkIfPossibleApllyFilters()

        // This is set after `checkIfPossibleApllyFilters` has already run. On the first tap after
        // opening, the apply button therefore keeps its disabled look until the next refresh calls
        // that method again.
        filterAppliedChanged = true

        setFilterListener.onSetFilter(
            if (convertMap.isNullOrEmpty()) HashMap() else HashMap(
                convertMap
            ), countMapFilters()
        )
        // The clear label is switched to the semibold font and the `sharp_night` colour after each
        // tap.
        changColorAndFontTextView(
            textView = binding.clearListProductFilter,
            colorId = R.color.sharp_night,
            isExpanded = true
        )
    }

    // Rebuilds `map` and `convertMap` from the filters that were applied on open
    private fun restoreOldFilters() {
        // Splitting "3_7" gives ["3","7"]. Empty parts are dropped, so "" restores as an empty
        // list, which counts as 0.
        val restored = mutableMapOf<String, MutableList<String>>()
        oldConvertedMap.forEach { (key, value) ->
            restored[key] = value.split("_").filter { it.isNotEmpty() }.toMutableList()
        }
        map.clear()
        map.putAll(restored)
        convertMapFilters()
    }

    // Joins the selected values of every filter group with "_"
    private fun convertMapFilters() {
        // The map is cleared first, so params removed from `map` do not stay behind.
        convertMap.clear()
        map.map {
            convertMap[it.key] = it.value.joinToString("_")
        }
    }

    /**
     * Sets the apply button's drawable, enabled state and text colour from `filterAppliedChanged`.
     * It also enables the clear button when any value in `mList` is marked applied.
     */
    private fun checkIfPossibleApllyFilters() {
        binding.applyFilter.background =
            if (filterAppliedChanged) AppCompatResources.getDrawable(
                mCtx,
                R.drawable.button_black_two
            )!! else AppCompatResources.getDrawable(
                mCtx,
                R.drawable.button_black_two_disabled
            )!!

        binding.applyFilter.isEnabled = filterAppliedChanged
        binding.applyFilter.setTextColor(
            if (filterAppliedChanged) ContextCompat.getColor(
                context,
                R.color.prota_white
            ) else ContextCompat.getColor(context, R.color.old_ravenn)
        )
        binding.clearListProductFilter.isEnabled = haveFilterApllyed(mList)
    }

    /**
     * Called by the host with fresh filter and sort data. It shows the filter content and buttons,
     * hides the error panel, and refreshes both adapters.
     */
    fun updateListFilters(
        oldMap: HashMap<String, String>?,
        list: List<FilterDto>,
        listSort: List<SortDto>
    ) {
        // A null `oldMap` keeps the previous snapshot that close and back will restore.
        oldMap?.let {
            oldConvertedMap = it
        }

        Timber.d("View show ${binding.applyFilter} ${binding.applyFilter.id}")
        binding.applyFilter.visibility = View.VISIBLE
        Timber.d("View show ${binding.llButtonsApply} ${binding.llButtonsApply.id}")
        binding.llButtonsApply.visibility = View.VISIBLE
        Timber.d("View show ${binding.expandableListFilter} ${binding.expandableListFilter.id}")
        binding.expandableListFilter.visibility = View.VISIBLE

        Timber.d("View hide ${binding.layoutError.llError} ${binding.layoutError.llError.id}")
        binding.layoutError.llError.visibility = View.GONE

        // `mList` is assigned before the button check so that the clear button's state comes from
        // the new list.
        mList = list
        checkIfPossibleApllyFilters()
        // Passes `expandeGroup`, which is true only after a value tap and before any apply, close,
        // clear or back.
        filterExpandableListViewAdapter.setItems(mapperGroupList(list).toMutableList(), expandeGroup)
        sortListAdapter.setItems(listSort)
        mListSort = listSort
    }

    /**
     * Hides the filter list and buttons and shows the error panel. The panel's text is the stored
     * device token, a newline, then `cfRay`.
     */
    fun updateError(cfRay: String) {
        Timber.d("View hide ${binding.applyFilter} ${binding.applyFilter.id}")
        binding.applyFilter.visibility = View.GONE
        Timber.d("View hide ${binding.expandableListFilter} ${binding.expandableListFilter.id}")
        binding.expandableListFilter.visibility = View.GONE
        Timber.d("View hide ${binding.llButtonsApply} ${binding.llButtonsApply.id}")
        binding.llButtonsApply.visibility = View.GONE
        binding.layoutError.uidDevice.text =
            PelbetroStoreApplication.prefs.deviceToken + "\n" + cfRay
        Timber.d("View show ${binding.layoutError.llError} ${binding.layoutError.llError.id}")
        binding.layoutError.llError.visibility = View.VISIBLE

    }

    /**
     * Returns true as soon as any value in any filter has `applied` set. The `return` inside the
     * inline `map` lambdas exits this function directly.
     */
    private fun haveFilterApllyed(list: List<FilterDto>): Boolean {
        list.map {
            it.values.map { it1 ->
                if (it1.applied) return true
            }
        }
        return false
    }

    /**
     * Converts each `FilterDto` into a `GroupFilter` carrying its name, param and converted
     * values, keeping the input order.
     */
    private fun mapperGroupList(list: List<FilterDto>): MutableList<GroupFilter> {
        val listNewGroup: MutableList<GroupFilter> = mutableListOf()
        list.map {
            val listNewChild = mapperChildList(it.values)
            listNewGroup.add(GroupFilter(it.name, it.param, listNewChild))
        }
        return listNewGroup
    }

    /**
     * A missing `total` becomes "", and `applied` is turned into 1 or 0 for `ChildFilter`.
     */
    private fun mapperChildList(list: List<FilterValueDto>): MutableList<ChildFilter> {
        val listNewChild: MutableList<ChildFilter> = mutableListOf()
        list.map {
            listNewChild.add(
                ChildFilter(
                    it.id,
                    it.name,
                    it.total?.toString() ?: "",
                    if (it.applied) 1 else 0
                )
            )
        }

        return listNewChild
    }

    /**
     * The colour and font are set together. `isExpanded` true picks the semibold font, and false
     * picks the regular one.
     */
    private fun changColorAndFontTextView(
        textView: TextView,
        colorId: Int,
        isExpanded: Boolean
    ) {
        textView.setTextColor(context.getColor(colorId))
        textView.typeface = getFont(isExpanded)
    }

    private fun getFont(isExpanded: Boolean): Typeface? {
        return ResourcesCompat.getFont(
            mCtx,
            if (isExpanded) R.font.proxima_nova_semibold else R.font.proxima_nova
        )
    }

    /**
     * A sort tap applies the current unapplied selection together with the tapped sort item, then
     * closes. It does not go through the apply button.
     */
    override fun onSortBtnClick(item: SortDto) {
        allowlistener.onAllowClick(
            if (convertMap.isNullOrEmpty()) HashMap() else HashMap(
                convertMap
            ), item
        )
        this.dismiss()
    }

    // Switches the dialog between the sort list and the filter list
    fun changeSeparator(showSort: Boolean) {
        // `true` shows the sort list and hides the filter list and apply buttons. The sort button
        // then shows the funnel icon, and the title and its icon switch to sort. `false` reverses
        // all of these.
        if (showSort) {
            Timber.d("View show ${binding.llSort} ${binding.llSort.id}")
            binding.llSort.visibility = View.VISIBLE
            Timber.d("View hide ${binding.expandableListFilter} ${binding.expandableListFilter.id}")
            binding.expandableListFilter.visibility = View.GONE
            Timber.d("View hide ${binding.llButtonsApply} ${binding.llButtonsApply.id}")
            binding.llButtonsApply.visibility = View.GONE
            binding.btnSort.setImageDrawable(
                AppCompatResources.getDrawable(
                    mCtx,
                    R.drawable.ic_filter_funnel
                )!!
            )
            binding.titleToolbar.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_sort_title,
                0,
                0,
                0
            )
            binding.titleToolbar.text = mCtx.getString(R.string.title_sort_by)
        } else {
            Timber.d("View hide ${binding.llSort} ${binding.llSort.id}")
            binding.llSort.visibility = View.GONE
            Timber.d("View show ${binding.expandableListFilter} ${binding.expandableListFilter.id}")
            binding.expandableListFilter.visibility = View.VISIBLE
            Timber.d("View show ${binding.llButtonsApply} ${binding.llButtonsApply.id}")
            binding.llButtonsApply.visibility = View.VISIBLE
            binding.btnSort.setImageDrawable(AppCompatResources.getDrawable(mCtx, R.drawable.ic_menu_sort)!!)
            binding.titleToolbar.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_filter_title,
                0,
                0,
                0
            )
            binding.titleToolbar.text = mCtx.getString(R.string.title_filter)
        }
    }

    /**
     * The factory methods are the only way to build the dialog, because the constructor is
     * private.
     */
    companion object {

        /**
         * Fixes the theme to `FullScreenLoadingDialog` and the layout to
         * `dialog_full_product_list_filter`. The non-null layout is what makes `binding` get
         * inflated.
         */
        fun lazyFullScreenFilter(
            context: FragmentActivity,
            allowlistener: AllowClickListener,
            setFilterListener: SetFilterListener,
            cancellistener: CancelClickListener,
            list: List<FilterDto>,
            filterApplied: HashMap<String, String>,
            listSort: List<SortDto>
        ): PelbetroDialogFullScreenFilters {
            return newInstance(
                context,
                R.style.FullScreenLoadingDialog,
                R.layout.dialog_full_product_list_filter,
                allowlistener,
                setFilterListener,
                cancellistener,
                list,
                filterApplied,
                listSort
            )
        }

        /**
         * Passes every argument straight to the private constructor. `layoutRes` is nullable, but
         * `lazyFullScreenFilter` never passes null.
         */
        private fun newInstance(
            mCtx: FragmentActivity,
            themeRes: Int,
            layoutRes: Int?,
            allowlistener: AllowClickListener,
            setFilterListener: SetFilterListener,
            cancellistener: CancelClickListener,
            list: List<FilterDto>,
            filterApplied: HashMap<String, String>,
            listSort: List<SortDto>
        ): PelbetroDialogFullScreenFilters {
            return PelbetroDialogFullScreenFilters(
                mCtx,
                themeRes,
                layoutRes,
                allowlistener,
                setFilterListener,
                cancellistener,
                list,
                filterApplied,
                listSort
            )
        }
    }

}
