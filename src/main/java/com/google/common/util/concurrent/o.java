/*
 * Supplier that passes its stored count to Striped.a when kind is 0 and to Striped.c for any other
 * kind.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Supplier;

public final class o implements Supplier {
  public final int c;
  public final int b;

  public o(int count, int kind) {
    this.b = kind;
    this.c = count;
  }

  @Override
  public final Object get() {
    switch (this.b) {
      default: {
        return Striped.c(this.c);
      }
      case 0: 
    }
    return Striped.a(this.c);
  }
}
