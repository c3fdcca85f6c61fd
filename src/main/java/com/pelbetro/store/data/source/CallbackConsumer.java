package com.pelbetro.store.data.source;

import com.pelbetro.store.ui.activities.mainActivity.MainActivity;
import com.pelbetro.store.ui.activities.mainActivity.MainViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Sends each value to one handler, chosen by kind, along with the stored callback. Both fields are
 * final, so an instance keeps one kind and one callback for its whole life.
 */
public final class CallbackConsumer<T>
implements Consumer<T> {
    public final Function1 callback;
    public final int kind;

    /**
     * Kinds are matched by their number. Code that builds this class with a literal kind relies on
     * these numbers staying fixed, so renumbering a case sends values to a different handler.
     */
    public CallbackConsumer(int kind, Function1 function1) {
        this.kind = kind;
        this.callback = function1;
    }

    @Override
    public final void accept(T value) {
        // Kinds 1 to 28 have their own branches, and kind 0 leaves the switch to reach the login
        // handler at the end. Any number outside 0 to 28 takes the default branch to the
        // postal-code success handler rather than being rejected.
        switch (this.kind) {
            default: {
                MainViewModel.acceptPostalCodeSuccess(value, this.callback);
                return;
            }
            case 28: {
                MainViewModel.acceptCustomerInfoFailure(value, this.callback);
                return;
            }
            case 27: {
                MainViewModel.acceptCustomerInfoSuccess(value, this.callback);
                return;
            }
            case 26: {
                MainViewModel.acceptOriginTrafficFailure(value, this.callback);
                return;
            }
            case 25: {
                MainViewModel.acceptOriginTrafficDoOnError(value, this.callback);
                return;
            }
            case 24: {
                MainViewModel.acceptMyLikesSuccess(value, this.callback);
                return;
            }
            case 23: {
                MainViewModel.acceptBehaviorMagicCart(value, this.callback);
                return;
            }
            case 22: {
                MainViewModel.acceptBehaviorMagicCartSuccess(value, this.callback);
                return;
            }
            case 21: {
                MainViewModel.acceptPaletteDoOnError(value, this.callback);
                return;
            }
            case 20: {
                MainViewModel.acceptPaletteFailure(value, this.callback);
                return;
            }
            case 19: {
                MainViewModel.acceptPaletteSuccess(value, this.callback);
                return;
            }
            case 18: {
                MainViewModel.acceptInsertKeyRedisSuccess(value, this.callback);
                return;
            }
            case 17: {
                MainViewModel.acceptInsertKeyRedis(value, this.callback);
                return;
            }
            case 16: {
                MainViewModel.acceptCountLikeFailure(value, this.callback);
                return;
            }
            case 15: {
                MainViewModel.acceptMyLikesDoOnError(value, this.callback);
                return;
            }
            case 14: {
                MainViewModel.acceptCountLikeSuccess(value, this.callback);
                return;
            }
            case 13: {
                MainViewModel.acceptDeepLinkingFailure(value, this.callback);
                return;
            }
            case 12: {
                MainViewModel.acceptDeepLinkingSuccess(value, this.callback);
                return;
            }
            case 11: {
                MainViewModel.acceptPostLikeFailure(value, this.callback);
                return;
            }
            case 10: {
                MainViewModel.acceptPostLikeSuccess(value, this.callback);
                return;
            }
            case 9: {
                MainViewModel.acceptVisitorHashSuccess(value, this.callback);
                return;
            }
            case 8: {
                MainViewModel.acceptVisitorHashCallback(value, this.callback);
                return;
            }
            case 7: {
                MainViewModel.acceptDeleteLikeFailure(value, this.callback);
                return;
            }
            case 6: {
                MainViewModel.acceptDeleteLikeSuccess(value, this.callback);
                return;
            }
            case 5: {
                MainActivity.observeValue2(value, this.callback);
                return;
            }
            case 4: {
                MainActivity.observeValue(value, this.callback);
                return;
            }
            case 3: {
                MainActivity.observeOnResume(value, this.callback);
                return;
            }
            case 2: {
                MainActivity.applyResumeCallback(value, this.callback);
                return;
            }
            case 1: {
                Repository.onRefreshTokenNext(value, this.callback);
                return;
            }
            case 0: 
        }
        // Only kind 0 gets here, because every case above returns.
        Repository.onLoginNext(value, this.callback);
    }
}
