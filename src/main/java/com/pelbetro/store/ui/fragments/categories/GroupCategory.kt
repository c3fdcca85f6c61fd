/*
 * Represents one expandable category group: the title and child list go to ExpandableGroup, and
 * the other values describe its menu entry, order, level, colours and image. Two groups are equal
 * when their menuId strings match.
 */
package com.pelbetro.store.ui.fragments.categories

import com.pelbetro.store.ui.view.expandablerecyclerview.models.ExpandableGroup

class GroupCategory(
    title: String,
    val targetName: String,
    val menuId: String,
    val baseMenuId: String,
    val key: String,
    val type: String,
    val value: String,
    val action: String,
    val role: String,
    val baseMenuOrder: Int,
    val menuLevel: Int,
    val hasChilds: Boolean,
    val backgroundColor: String?,
    val textColor: String?,
    val imagePath: String?,
    items: MutableList<ChildCategory>
) :
    ExpandableGroup<ChildCategory>(title, items) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return if (other !is GroupCategory) {
            false
        } else menuId == other.menuId
    }

    /**
     * Equal menuIds have equal lengths, so this hash agrees with equals.
     */
    override fun hashCode(): Int {
        return menuId.length
    }

}
