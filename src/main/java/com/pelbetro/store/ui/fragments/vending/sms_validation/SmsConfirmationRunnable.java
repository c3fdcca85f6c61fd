/*
 * Runs SMS receiver registration or unregistration on the confirmation fragment as a Runnable,
 * chosen by the id given at construction.
 */
package com.pelbetro.store.ui.fragments.vending.sms_validation;

// Dispatches to one of the fragment's posted actions, selected by id.
public final class SmsConfirmationRunnable implements Runnable {
    public final int id;
    public final SmsConfirmationFragment fragment;

    public SmsConfirmationRunnable(SmsConfirmationFragment smsConfirmationFragment, int i) {
        this.id = i;
        this.fragment = smsConfirmationFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Id 0 registers the receiver. Every other id unregisters it, so an unexpected id falls
        // through to unregistering.
        switch (this.id) {
            case 0:
                this.fragment.registerSmsReceiver();
                return;
            default:
                this.fragment.unregisterSmsReceiver();
                return;
        }
    }
}
