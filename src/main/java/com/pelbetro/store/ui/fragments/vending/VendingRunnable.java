package com.pelbetro.store.ui.fragments.vending;

/**
 * classId 0 shows the door-open dialog and 1 hides the loader. Any other value starts the loader
 * animation. The fragment stays referenced until the runnable is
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
            default:
                vendingFragment.startLoaderAnimation();
                return;
        }
    }
}
