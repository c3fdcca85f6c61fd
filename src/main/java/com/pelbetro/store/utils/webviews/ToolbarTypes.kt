package com.pelbetro.store.utils.webviews

/**
 * Toolbar kinds of the full-screen web-view screens. type is what the screen hands to
 * toolbarCustom in its profile-image slot: the default toolbar shows no profile image, so its type
 * is null and toolbarCustom keeps that image hidden.
 */
enum class ToolbarTypes(val type: String?) {
    DEFAULT_TOOLBAR(null)
}
