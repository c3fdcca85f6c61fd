/*
 * Declares IDebug, an empty interface that has no members to implement.
 */
package com.pelbetro.store.ui.view.wheelpicker

interface IDebug
