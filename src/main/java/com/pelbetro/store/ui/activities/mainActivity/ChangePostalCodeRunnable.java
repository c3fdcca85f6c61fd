/*
 * Packs fourteen MainActivity actions into one Runnable type so they can be posted for later. The
 * kind value picks the action, and the stored activity is passed as the only argument to the
 * matching static method on MainActivity.
 */
package com.pelbetro.store.ui.activities.mainActivity;

public final class ChangePostalCodeRunnable implements Runnable {
    // Selects which MainActivity callback run() invokes.
    public final int kind;
    public final MainActivity activity;

    /**
     * id must use the same numbering as the switch in run(); its range is not checked here.
     */
    public ChangePostalCodeRunnable(MainActivity mainActivity, int id) {
        this.kind = id;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        // Both fields are read into locals once, then the switch dispatches on the kind.
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                MainActivity.updateToolbar(mainActivity);
                return;
            case 1:
                MainActivity.applyPostalCodeChange(mainActivity);
                return;
            case 2:
                MainActivity.renderScreen(mainActivity);
                return;
            case 3:
                MainActivity.forceLogin(mainActivity);
                return;
            case 4:
                MainActivity.refreshOnResume(mainActivity);
                return;
            case 5:
                MainActivity.continueWebviewLogout(mainActivity);
                return;
            case 6:
                MainActivity.forceLogout(mainActivity);
                return;
            case 7:
                MainActivity.completeWebviewLogout(mainActivity);
                return;
            case 8:
                MainActivity.hideWebviewAfterLogout(mainActivity);
                return;
            case 9:
                MainActivity.startWebviewLogout(mainActivity);
                return;
            case 10:
                MainActivity.forceExpandNavigation(mainActivity);
                return;
            case 11:
                MainActivity.resetDoubleBackToExit(mainActivity);
                return;
            case 12:
                MainActivity.showActionWebView(mainActivity);
                return;
            // Any value not matched above, such as 13 or -1, lands here and dismisses the action
            // web view.
            default:
                MainActivity.dismissActionWebView(mainActivity);
                return;
        }
    }
}
