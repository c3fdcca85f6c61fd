/*
 * Drives an expandable filter list where each GroupFilter is a header row and its ChildFilter
 * entries are checkable rows. When binding a child, the group's param picks between a text label
 * and a star rating. Taps on a child go to BtnClickChildListener with both group and item.
 * setItems refills the shared group list in place, then looks for the previously open group by
 * title.
 */
package com.pelbetro.store.ui.fragments.categories.productList.filterProductList

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pelbetro.store.R
import com.pelbetro.store.ui.view.expandablerecyclerview.ExpandableRecyclerViewAdapter
import com.pelbetro.store.ui.view.expandablerecyclerview.models.ExpandableGroup
import com.pelbetro.store.ui.view.expandablerecyclerview.models.ExpandableList
import com.pelbetro.store.utils.extensions.setSingleClickListener
import com.pelbetro.store.utils.ui.OnSingleClick

import timber.log.Timber

class FilterExpandableListViewAdapter(
    private val listGroup: List<ExpandableGroup<ChildFilter>>,
    private val btnlistener: BtnClickChildListener,
    private val context: Context
) :
    ExpandableRecyclerViewAdapter<GroupItemHolder,ChildItemHolder>(
        listGroup
    ) {

    override fun onCreateGroupViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GroupItemHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.item_list_product_filter_group, parent, false
        )
        return GroupItemHolder(v, context)
    }

    override fun onCreateChildViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChildItemHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.item_list_product_filter_child, parent, false
        )
        return ChildItemHolder(v)
    }

    override fun onBindChildViewHolder(
        holder: ChildItemHolder,
        flatPosition: Int,
        group: ExpandableGroup<*>,
        childIndex: Int
    ) {
        // Child rows must belong to GroupFilter groups holding ChildFilter items, or these casts
        // throw.
        val item: ChildFilter = group.getItems()[childIndex] as ChildFilter
        val filter = group as GroupFilter
        if(filter.getParam() == "review") {
            holder.setName("")
        }else{
            holder.setName(item.name.toString())
        }
        if(filter.getParam() == "review") {
            // For review groups the id must be non-null and numeric; it gives the filled stars,
            // e.g. "4" shows four.
            holder.setStars(Integer.parseInt(item.id!!))
        }
        Timber.i( " ####onBindChildViewHolder " + item.name + " " + item.applied)
        // total must be non-null; "12" becomes " (12)" and an empty string leaves no count.
        holder.setNumItems(if (item.total!!.isNotEmpty()) " (" + item.total + ")" else "")
        holder.setChildApplied(item.applied.toInt() == 1)
        holder.itemView.setSingleClickListener(object : OnSingleClick {
            override fun onSingleClick(view: View) {
                Timber.i( " ####onBindChildViewHolder " + " onSingleClick " + item.name + " " + item.applied)
                btnlistener.onBtnClick(filter, item)
            }
        },500)
    }

    override fun onBindGroupViewHolder(
        holder: GroupItemHolder,
        flatPosition: Int,
        group: ExpandableGroup<*>
    ) {
        val filter: GroupFilter = group as GroupFilter
        // Names of applied children must be non-null; only the list size is shown, e.g. two
        // applied items give "2", and "0" hides the badge.
        val itemsA = filter.items.filter{it.applied == 1.toByte()}.map { it.name!! }
        Timber.i("onBindGroupViewHolder "+itemsA)
        holder.setGroupApplied(itemsA.size.toString())
        holder.setTitle(filter)
    }


    override fun getItemCount(): Int {

        val flatItemList: ExpandableList = expandableList
        var flatItemCount: Int = 0
        // The row count is the sum of the per-group counts reported by expandableList.
        for (i in flatItemList.groups.indices) {
            flatItemCount += flatItemList.groupItemCount(i)
        }

        return flatItemCount
    }

    override fun onGroupClick(flatPos: Int) {
        val eventCallWrapper = expandableList.getUnflattenedPosition(flatPos)
        //get the full information about the clicked group
        val group = expandableList.groups[eventCallWrapper.groupPos] as GroupFilter
        val size = (expandableList.groups[eventCallWrapper.groupPos] as ExpandableGroup<*>).itemCount
        super.onGroupClick(flatPos)
    }

    interface BtnClickChildListener {
        fun onBtnClick(group: GroupFilter, item: ChildFilter)
    }

    fun setItems(filterList: List<GroupFilter>, expandeGroup : Boolean){
        var expandedTitle = ""
        // If several groups report expanded, the last in list order wins; with none the title
        // stays empty.
        listGroup.forEach{
            if( isGroupExpanded(it)) expandedTitle = it.title!!
        }
        (listGroup as MutableList<ExpandableGroup<ChildFilter>>).clear()
        (listGroup).addAll(filterList)
        update(listGroup)

        if(expandeGroup && listGroup.isNotEmpty()) {
            var index = 0;
            var newExpandIndex = 0
            listGroup.forEach {
                // The matching group's index is what gets passed on; when no title matches, 0 is
                // used.
                if (it.title == expandedTitle) newExpandIndex = index
                index++
            }

            // re-expand the group whose title was expanded before the update
            onGroupClick(newExpandIndex)
        }
    }
}
