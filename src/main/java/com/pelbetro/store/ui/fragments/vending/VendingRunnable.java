package com.pelbetro.store.ui.fragments.vending;

/**
 * classId 0 shows the door-open dialog, 1 hides the loader, and 2 runs the close-door step. Any
 * other value starts the loader animation. The fragment stays referenced until the runnable is
 * released.
 */
public final class VendingRunnable implements Runnable {
    public final int classId;
    public final VendingFragment fragment;

    public VendingRunnable(VendingFragment vendingFragment, int i) {
        this.classId = i;
        this.fragment = vendingFragment;
    }

    @Override
    public final void run() {
        int i = this.classId;
        VendingFragment vendingFragment = this.fragment;
        switch (i) {
            case 0:
                vendingFragment.showDoorOpenDialog();
                return;
            case 1:
                vendingFragment.hideLoader();
                return;
            case 2:
                vendingFragment.runCloseDoorRunnable();
                return;
            default:
                vendingFragment.startLoaderAnimation();
                return;
        }
    }
}
