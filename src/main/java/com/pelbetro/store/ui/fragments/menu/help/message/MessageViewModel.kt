/*
 * Declares a class with no members; MessageFragment uses FreeCallViewModel instead.
 */
package com.pelbetro.store.ui.fragments.menu.help.message

class MessageViewModel
