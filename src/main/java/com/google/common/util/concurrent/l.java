/*
 * Function whose only state is kind; apply casts its input to the type the chosen helper takes and
 * returns its result.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Function;

import java.lang.reflect.Constructor;
import java.util.List;

public final class l
implements Function {
    public final int b;

    public l(int kind) {
        this.b = kind;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.b) {
            default: {
                return ClosingFuture.Combiner.a((ClosingFuture)input);
            }
            case 2: {
                return FuturesGetChecked.c((Constructor)input);
            }
            case 1: {
                return FuturesGetChecked.b((List)input);
            }
            // Kind 0 exits the switch and, like kind 1, needs a List; kind 2 needs a Constructor.
            case 0: 
        }
        return FuturesGetChecked.a((List)input);
    }
}
