/*
 * Runnable that passes a boolean into a PelbetroDialogSocial call chosen by classId. Id 0 passes
 * it to showMessageSendChildComment, and any other id passes it to showMessageLLQuestion. The flag
 * and the dialog are fixed at construction, so each instance always repeats the same call.
 */
package com.pelbetro.store.ui.fragments.social.post.dialog;

public final class PelbetroDialogSocialRunnable implements Runnable {
    public final int classId;
    public final PelbetroDialogSocial dialog;
    public final boolean value;

    public PelbetroDialogSocialRunnable(PelbetroDialogSocial pelbetroDialogSocial, boolean value, int i) {
        this.classId = i;
        this.dialog = pelbetroDialogSocial;
        this.value = value;
    }

    @Override
    public final void run() {
        int i = this.classId;
        boolean value = this.value;
        PelbetroDialogSocial pelbetroDialogSocial = this.dialog;
        switch (i) {
            case 0:
                pelbetroDialogSocial.showMessageSendChildComment(value);
                return;
            default:
                pelbetroDialogSocial.showMessageLLQuestion(value);
                return;
        }
    }
}
