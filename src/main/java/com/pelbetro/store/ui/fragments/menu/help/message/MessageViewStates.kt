/*
 * Declares a class with no members; MessageFragment renders FreeCallViewStates instead.
 */
package com.pelbetro.store.ui.fragments.menu.help.message

class MessageViewStates
