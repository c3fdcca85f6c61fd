package com.pelbetro.store.ui.view.expandablerecyclerview.models;

/** Where a flat adapter position falls in the groups: a group row, or a child row of a group. */
public class ExpandableListPosition {
    public static final int CHILD = 1;
    public static final int GROUP = 2;

    /** GROUP or CHILD. */
    public final int type;
    public final int groupPos;
    /** The child's index in its group, -1 for a group row. */
    public final int childPos;
    public final int flatListPos;

    public ExpandableListPosition(int type, int groupPos, int childPos, int flatListPos) {
        this.type = type;
        this.groupPos = groupPos;
        this.childPos = childPos;
        this.flatListPos = flatListPos;
    }

    @Override
    public String toString() {
        return "ExpandableListPosition{type=" + type + ", groupPos=" + groupPos + ", childPos=" + childPos
                + ", flatListPos=" + flatListPos + "}";
    }
}
