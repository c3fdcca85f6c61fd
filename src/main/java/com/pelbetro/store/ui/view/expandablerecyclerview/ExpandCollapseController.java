/*
 * Keeps each group's expanded flag in the shared ExpandableList and reports each change to the
 * listener as a range of rows. expandGroup and collapseGroup set the flag, then report the first
 * child row and the group's child count. toggleGroup resolves a flat position, runs its runnable
 * and returns the group's flag after that. The list is a public field, so anyone holding this
 * controller reads the same flags.
 */
package com.pelbetro.store.ui.view.expandablerecyclerview;

import com.pelbetro.store.ui.fragments.social.profile.TaggedRunnable;
import com.pelbetro.store.ui.view.expandablerecyclerview.models.ExpandableGroup;
import com.pelbetro.store.ui.view.expandablerecyclerview.models.ExpandableList;
import com.pelbetro.store.ui.view.expandablerecyclerview.models.ExpandableListPosition;

/** Expands and collapses the groups of an ExpandableList and tells the listener which rows appeared or went. */
public class ExpandCollapseController {

    public interface ExpandCollapseListener {
        void onGroupExpanded(int positionStart, int itemCount);

        void onGroupCollapsed(int positionStart, int itemCount);
    }

    public ExpandableList expandableList;
    /**
     * May be null; then only the flag changes and nothing is reported.
     */
    private final ExpandCollapseListener listener;

    public ExpandCollapseController(ExpandableList expandableList, ExpandCollapseListener listener) {
        this.expandableList = expandableList;
        this.listener = listener;
    }

    public void collapseGroup(ExpandableListPosition listPos) {
        expandableList.expandedArray[listPos.groupPos] = false;
        if (listener != null) {
            // positionStart is the group's flat row plus one, which is its first child row. The
            // index sums only the groups before this one, so setting the flag first leaves it
            // unchanged. Example: group 0 is expanded with 2 children and group 1 has 3; expanding
            // group 1 reports (4, 3).
            listener.onGroupCollapsed(expandableList.getFlattenedGroupIndex(listPos) + 1,
                    expandableList.groups.get(listPos.groupPos).getItemCount());
        }
    }

    public void expandGroup(ExpandableListPosition listPos) {
        expandableList.expandedArray[listPos.groupPos] = true;
        if (listener != null) {
            listener.onGroupExpanded(expandableList.getFlattenedGroupIndex(listPos) + 1,
                    expandableList.groups.get(listPos.groupPos).getItemCount());
        }
    }

    public boolean isGroupExpanded(ExpandableGroup<?> group) {
        // indexOf goes by equals, which ExpandableGroup doesn't override, so only the same
        // instance matches; a group that isn't in the list reads as collapsed.
        int groupIndex = expandableList.groups.indexOf(group);
        return groupIndex >= 0 && expandableList.expandedArray[groupIndex];
    }

    public boolean isGroupExpanded(int flatPos) {
        // A child row reports its group's flag; a position past the visible rows throws
        // IndexOutOfBoundsException.
        return expandableList.expandedArray[expandableList.getUnflattenedPosition(flatPos).groupPos];
    }

    /** Collapses the group at this flat position if it is expanded, else expands it; returns whether it is now expanded. */
    public boolean toggleGroup(int flatPos) {
        ExpandableListPosition listPos = expandableList.getUnflattenedPosition(flatPos);
        new TaggedRunnable(this, flatPos, listPos).run();
        return expandableList.expandedArray[listPos.groupPos];
    }
}
