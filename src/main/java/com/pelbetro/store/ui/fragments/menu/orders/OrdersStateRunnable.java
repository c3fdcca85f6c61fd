/*
 * Captures a fragment and a view-state object so that fragment.render(states) can run later as a
 * Runnable, on whichever thread executes it.
 */
package com.pelbetro.store.ui.fragments.menu.orders;

// Runs one of the fragment's view-state updates, selected by the case index.
public final class OrdersStateRunnable implements Runnable {
    public final int switching_field;
    public final OrdersFragment fragment;
    public final OrdersFragmentViewStates states;

    /**
     * The index comes last here even though it is assigned first, so callers must pass fragment,
     * states and index in that order.
     */
    public OrdersStateRunnable(OrdersFragment orderFragment, OrdersFragmentViewStates OrderViewStates, int caseIndex) {
        this.switching_field = caseIndex;
        this.fragment = orderFragment;
        this.states = OrderViewStates;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                this.fragment.render(this.states);
                return;
            default:
                this.fragment.render(this.states);
                return;
        }
    }
}
