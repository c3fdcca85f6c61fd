/*
 * Maps an integer chosen at construction to one method of NotificationsPrefsFragment, so that call
 * can be handed around as a Runnable and run later.
 */
package com.pelbetro.store.ui.fragments.menu.prefs_notification;

// Runs one of the fragment's updates, selected by the case index.
public final class NotificationsPrefsRunnable implements Runnable {
    public final int switching_field;
    public final NotificationsPrefsFragment fragment;

    public NotificationsPrefsRunnable(NotificationsPrefsFragment notificationsPrefsFragment, int caseIndex) {
        this.switching_field = caseIndex;
        this.fragment = notificationsPrefsFragment;
    }

    @Override
    public final void run() {
        // Indices 0 to 3 select hideLoading, fillOldListTopics, registerListennerSwitch and
        // showLoading in turn, and any other value, such as 4 or -1, falls to setupToolbar.
        switch (this.switching_field) {
            case 0:
                this.fragment.hideLoading();
                return;
            case 1:
                this.fragment.fillOldListTopics();
                return;
            case 2:
                this.fragment.registerListennerSwitch();
                return;
            case 3:
                this.fragment.showLoading();
                return;
            default:
                this.fragment.setupToolbar();
                return;
        }
    }
}
