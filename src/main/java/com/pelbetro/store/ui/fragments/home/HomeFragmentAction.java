/*
 * Lets an RxJava completion run either a home fragment call or an order cancel, with kind deciding
 * which fragment type is expected.
 */
package com.pelbetro.store.ui.fragments.home;

import com.pelbetro.store.ui.BaseFragment;
import com.pelbetro.store.ui.fragments.menu.orders.detail.OrdersDetailsFragment;

import io.reactivex.functions.Action;

/** Runs a home or order details fragment callback, chosen by kind. */
public final class HomeFragmentAction
implements Action {
    public final int kind;
    public final BaseFragment fragment;

    public HomeFragmentAction(BaseFragment baseFragment, int n) {
        this.kind = n;
        this.fragment = baseFragment;
    }

    @Override
    public final void run() {
        // Kind 0 requires a HomeFragment. Any other kind requires an OrdersDetailsFragment and
        // cancels the order whose id that fragment holds when this runs, not when it is built.
        switch (this.kind) {
            case 0: {
                ((HomeFragment)this.fragment).getViewModel().updateOriginTraffic();
                return;
            }
            default: 
        }
        ((OrdersDetailsFragment)this.fragment).getViewModel().cancelOrder(((OrdersDetailsFragment)this.fragment).orderId);
    }
}
