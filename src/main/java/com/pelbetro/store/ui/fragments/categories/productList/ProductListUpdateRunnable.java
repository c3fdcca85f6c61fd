/*
 * Defers one of two product list calls as a Runnable, carrying an untyped target and argument
 * whose real types depend on kind.
 */
package com.pelbetro.store.ui.fragments.categories.productList;

import com.pelbetro.store.comm.retrofit.PelbetroException;

/** Runs one of two product list callbacks with the given target and argument, chosen by kind. */
public final class ProductListUpdateRunnable
implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ProductListUpdateRunnable(int n, Object target, Object argument) {
        this.kind = n;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kind 0 expects a view model target and a Throwable argument. Every other kind expects
        // the fragment and a view state, and a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0: {
                // Only a PelbetroException supplies its getCfRay value. Any other error posts an
                // empty string.
                Throwable throwable = (Throwable)this.argument;
                ((ProductListFragmentViewModel)this.target).postEvent(new ProductListFragmentViewStates.GetFiltersInsuccess(throwable instanceof PelbetroException ? ((PelbetroException)throwable).getCfRay() : ""));
                return;
            }
            default: 
        }
        ((ProductListFragment)this.target).renderProducts((ProductListFragmentViewStates)this.argument);
    }
}
