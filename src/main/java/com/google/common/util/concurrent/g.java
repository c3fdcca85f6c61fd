/*
 * Runnable over two stored objects that, on run, passes them to a static helper picked by kind.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableCollection;

public final class g implements Runnable {
  public final int b;
  public final Object d;
  public final Object c;

  public g(int kind, Object first, Object second) {
    this.b = kind;
    this.c = first;
    this.d = second;
  }

  @Override
  public final void run() {
    switch (this.b) {
      default: {
        Callables.a((Supplier)this.c, (Runnable)this.d);
        return;
      }
      // Kind 0 exits the switch and casts c to AggregateFuture and d to ImmutableCollection.
      case 0: 
    }
    AggregateFuture.a((AggregateFuture)this.c, (ImmutableCollection)this.d);
  }
}
