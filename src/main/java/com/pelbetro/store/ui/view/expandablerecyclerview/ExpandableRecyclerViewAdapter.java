/*
 * Shows each group as one row and, while it is expanded, its children as the rows right after it,
 * resolving every flat position through ExpandableList. A click on a group row reaches
 * onGroupClick, which toggles the group through the controller. The controller then calls back
 * onGroupExpanded or onGroupCollapsed, which notify RecyclerView of the changed group row and the
 * child range. The list and the controller built on it are replaced together by update, so the two
 * share the same flags.
 */
package com.pelbetro.store.ui.view.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbetro.store.ui.view.expandablerecyclerview.models.ExpandableGroup;
import com.pelbetro.store.ui.view.expandablerecyclerview.models.ExpandableList;
import com.pelbetro.store.ui.view.expandablerecyclerview.models.ExpandableListPosition;
import com.pelbetro.store.ui.view.expandablerecyclerview.viewholders.ChildViewHolder;
import com.pelbetro.store.ui.view.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

/**
 * A RecyclerView adapter over groups that expand to show their children. A tap on a group row
 * toggles it; subclasses create and bind the group and child rows.
 */
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ExpandCollapseController.ExpandCollapseListener, GroupViewHolder.OnGroupClickListener {

    protected ExpandableList expandableList;
    private ExpandCollapseController expandCollapseController;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup<?>> groups) {
        this.expandableList = new ExpandableList(groups);
        this.expandCollapseController = new ExpandCollapseController(expandableList, this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than GROUP makes a child holder; only group holders get the click
        // listener.
        if (viewType == ExpandableListPosition.GROUP) {
            GVH gvh = onCreateGroupViewHolder(parent, viewType);
            gvh.setOnGroupClickListener(this);
            return gvh;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Example: group 0 is expanded with 2 children, then comes group 1. Position 0 is group 0,
        // positions 1 and 2 are its children 0 and 1, and position 3 is group 1.
        ExpandableListPosition listPos = expandableList.getUnflattenedPosition(position);
        ExpandableGroup<?> group = expandableList.getExpandableGroup(listPos);
        if (listPos.type == ExpandableListPosition.GROUP) {
            GVH groupHolder = (GVH) holder;
            onBindGroupViewHolder(groupHolder, position, group);
            // The state is applied on every bind, so a recycled holder shows this group's state
            // and not that of the group it last held.
            if (isGroupExpanded(group)) {
                groupHolder.expand();
            } else {
                groupHolder.collapse();
            }
        } else {
            onBindChildViewHolder((CVH) holder, position, group, listPos.childPos);
        }
    }

    @Override
    public int getItemCount() {
        // With all groups collapsed, this is the group count.
        return expandableList.getVisibleItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return expandableList.getUnflattenedPosition(position).type;
    }

    @Override
    public void onGroupExpanded(int positionStart, int itemCount) {
        // The group row is rebound to show its new state, then its children are inserted below it.
        notifyItemChanged(positionStart - 1);
        // A group with no items adds no rows, so only the group row is refreshed.
        if (itemCount > 0) {
            notifyItemRangeInserted(positionStart, itemCount);
        }
    }

    @Override
    public void onGroupCollapsed(int positionStart, int itemCount) {
        notifyItemChanged(positionStart - 1);
        if (itemCount > 0) {
            // The removed count is the group's current item count, so it has to match the number
            // of rows that were inserted when the group was expanded.
            notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

    /** Toggles the group whose row is at this flat position. */
    @Override
    public void onGroupClick(int flatPos) {
        // flatPos comes from the holder's adapter position; GroupViewHolder doesn't call here when
        // that position is NO_POSITION.
        expandCollapseController.toggleGroup(flatPos);
    }

    public boolean isGroupExpanded(ExpandableGroup<?> group) {
        return expandCollapseController.isGroupExpanded(group);
    }

    public boolean isGroupExpanded(int flatPos) {
        return expandCollapseController.isGroupExpanded(flatPos);
    }

    public boolean toggleGroup(int flatPos) {
        // The controller reports the changed rows through this adapter's callbacks, so no notify
        // call is needed here.
        return expandCollapseController.toggleGroup(flatPos);
    }

    /** Shows these groups instead, all collapsed. */
    public void update(List<? extends ExpandableGroup<?>> groups) {
        this.expandableList = new ExpandableList(groups);
        // A new controller is needed because the old one holds the old list.
        this.expandCollapseController = new ExpandCollapseController(expandableList, this);
        // Row counts and types can change wholesale, so the whole set is rebound rather than
        // notifying ranges.
        notifyDataSetChanged();
    }

    public List<? extends ExpandableGroup<?>> getGroups() {
        // The same list ExpandableList holds, not a copy.
        return expandableList.groups;
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    /**
     * childIndex is zero-based within the group; flatPosition counts group and child rows
     * together.
     */
    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup<?> group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup<?> group);
}
