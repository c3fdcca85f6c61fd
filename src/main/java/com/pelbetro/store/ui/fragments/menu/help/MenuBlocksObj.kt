/*
 * Value holder grouping six display and link strings for one menu block.
 */
package com.pelbetro.store.ui.fragments.menu.help

data class MenuBlocksObj(val title: String, val icon: String, val color: String, val subtitle: String, val type: String, val url: String)
