package com.pelbetro.store.ui.view.expandablerecyclerview.models;

import java.util.List;

/**
 * The groups of an expandable list and which of them are expanded, with the mapping between flat
 * adapter positions and group/child positions. A group takes one row, plus one per child while expanded.
 */
public class ExpandableList {
    public List<? extends ExpandableGroup<?>> groups;
    public boolean[] expandedArray;

    public ExpandableList(List<? extends ExpandableGroup<?>> groups) {
        this.groups = groups;
        this.expandedArray = new boolean[groups.size()];
    }

    /** Rows the group at this index shows: its own row, and its children while expanded. */
    public int groupItemCount(int groupIndex) {
        return expandedArray[groupIndex] ? groups.get(groupIndex).getItemCount() + 1 : 1;
    }

    public int getVisibleItemCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count += groupItemCount(i);
        }
        return count;
    }

    public ExpandableListPosition getUnflattenedPosition(int flatPos) {
        int remaining = flatPos;
        for (int i = 0; i < groups.size(); i++) {
            int count = groupItemCount(i);
            if (remaining == 0) {
                return new ExpandableListPosition(ExpandableListPosition.GROUP, i, -1, flatPos);
            } else if (remaining < count) {
                return new ExpandableListPosition(ExpandableListPosition.CHILD, i, remaining - 1, flatPos);
            }
            remaining -= count;
        }
        throw new IndexOutOfBoundsException("Flat position " + flatPos + " is outside the list of " + getVisibleItemCount());
    }

    /** The flat position of the group row of this position's group. */
    public int getFlattenedGroupIndex(ExpandableListPosition listPosition) {
        int total = 0;
        for (int i = 0; i < listPosition.groupPos; i++) {
            total += groupItemCount(i);
        }
        return total;
    }

    public ExpandableGroup<?> getExpandableGroup(ExpandableListPosition listPosition) {
        return groups.get(listPosition.groupPos);
    }
}
