/*
 * Runnable that stores an owner, an index and a value, then on run passes them to a static helper
 * picked by kind.
 */
package com.google.common.util.concurrent;

import com.google.common.collect.ImmutableList;

public final class f implements Runnable {
  public final int c;
  public final int b;
  public final Object d;
  public final Object e;

  public f(Object owner, int index, int kind, Object value) {
    this.b = kind;
    this.d = owner;
    this.e = value;
    this.c = index;
  }

  @Override
  public final void run() {
    switch (this.b) {
      default: {
        ImmutableList immutableList = (ImmutableList)this.e;
        int index = this.c;
        Futures.a((Futures.InCompletionOrderState)this.d, immutableList, index);
        return;
      }
      // Kind 0 exits the switch; d must then be an AggregateFuture and e a ListenableFuture, or
      // the casts throw ClassCastException.
      case 0: 
    }
    ListenableFuture listenableFuture = (ListenableFuture)this.e;
    int index = this.c;
    AggregateFuture.b((AggregateFuture)this.d, listenableFuture, index);
  }
}
