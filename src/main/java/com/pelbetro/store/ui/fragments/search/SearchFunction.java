/*
 * Adapts a Kotlin one-argument function to an RxJava mapping Function, returning whatever the
 * function returns. The branches for cases 0 through 4 and the default are identical, so the
 * stored index does not affect the result.
 */
package com.pelbetro.store.ui.fragments.search;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/* Shared Rx mapping function; index selects the static mapper that is applied. */
public final class SearchFunction implements Function<Object, Object> {
  public final Function1 function;

  public final int index;

  public SearchFunction(int index, Function1 function) {
    this.index = index;
    this.function = function;
  }

  @Override
  public final Object apply(Object obj) {
    // Every index, including ones above 4, returns function.invoke(obj). When this is used in an
    // RxJava 2 map, a null result is rejected with a NullPointerException.
    switch (index) {
      case 0:
        return this.function.invoke(obj);
      case 1:
        return this.function.invoke(obj);
      case 2:
        return this.function.invoke(obj);
      case 3:
        return this.function.invoke(obj);
      case 4:
        return this.function.invoke(obj);
      default:
        return this.function.invoke(obj);
    }
  }
}
