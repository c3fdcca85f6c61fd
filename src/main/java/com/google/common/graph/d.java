/*
 * Wraps a fixed target as a Function; apply passes the target and input to a static helper chosen
 * by kind.
 */
package com.google.common.graph;

import com.google.common.base.Function;

public final class d implements Function {
  public final Object c;
  public final int b;

  public d(Object target, int kind) {
    this.b = kind;
    this.c = target;
  }

  @Override
  public final Object apply(Object object) {
    switch (this.b) {
      default: {
        return UndirectedGraphConnections.a(this.c, object);
      }
      case 2: {
        return DirectedGraphConnections.b(this.c, (DirectedGraphConnections.NodeConnection)object);
      }
      case 1: {
        return DirectedGraphConnections.c(this.c, object);
      }
      // Kind 0 has no body, so it leaves the switch and reaches the final return.
      case 0: 
    }
    return DirectedGraphConnections.a(this.c, object);
  }
}
