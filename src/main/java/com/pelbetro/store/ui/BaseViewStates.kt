/*
 * Marker interface bounding the view-state types a BaseViewModel publishes.
 */
package com.pelbetro.store.ui

interface BaseViewStates
