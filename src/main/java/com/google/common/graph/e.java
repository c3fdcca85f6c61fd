/*
 * Function over a stored graph and value; apply hands both plus its input to a static helper
 * picked by kind.
 */
package com.google.common.graph;

import com.google.common.base.Function;

public final class e implements Function {
  public final Object d;
  public final int b;
  public final Object c;

  public e(int kind, Object graph, Object value) {
    this.b = kind;
    this.d = graph;
    this.c = value;
  }

  @Override
  public final Object apply(Object object) {
    switch (this.b) {
      default: {
        return ImmutableValueGraph.b((ValueGraph)this.d, this.c, object);
      }
      // Kind 0 exits the switch; d must then be a Network.
      case 0: 
    }
    return ImmutableNetwork.c((Network)this.d, this.c, object);
  }
}
