package com.pelbetro.store.ui.view.expandablerecyclerview.models;

import android.os.Parcelable;

import java.util.List;

/** A group row of an expandable list: a title, an optional parameter and the child items it shows when expanded. */
public class ExpandableGroup<T extends Parcelable> {
    private final String title;
    private final String param;
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this(title, null, items);
    }

    public ExpandableGroup(String title, String param, List<T> items) {
        this.title = title;
        this.param = param;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public String getParam() {
        return param;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public String toString() {
        return "ExpandableGroup{title='" + title + "', param='" + param + "', items=" + items + "}";
    }
}
