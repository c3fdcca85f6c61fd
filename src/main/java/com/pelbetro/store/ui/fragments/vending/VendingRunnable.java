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
                VendingFragment.showDoorOpenDialog(vendingFragment);
                return;
            case 1:
                VendingFragment.hideLoader(vendingFragment);
                return;
            case 2:
                VendingFragment.runCloseDoorRunnable(vendingFragment);
                return;
            default:
                VendingFragment.startLoaderAnimation(vendingFragment);
                return;
        }
    }
}
