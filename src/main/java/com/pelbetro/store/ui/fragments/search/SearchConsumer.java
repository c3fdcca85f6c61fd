/*
 * Turns a Kotlin one-argument function into an RxJava Consumer for the search screen. accept
 * passes each emitted value to the stored function and ignores what it returns. The branches for
 * cases 0 through 21 and the default all make that same call, so the index stored at construction
 * never changes the behaviour.
 */
package com.pelbetro.store.ui.fragments.search;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/* Shared Rx consumer; index selects the static handler that receives the value. */
public final class SearchConsumer implements Consumer<Object> {
  /**
   * The function is held as a raw Function1, so any object is passed through unchecked and a
   * mismatched type only fails inside the function itself.
   */
  public final Function1 function;

  public final int index;

  public SearchConsumer(int index, Function1 function) {
    this.index = index;
    this.function = function;
  }

  @Override
  public final void accept(Object obj) {
    // There are twenty-three identical branches; an index such as 5 or 40 reaches the same invoke
    // call. An exception from the function propagates out of accept.
    switch (index) {
      case 0:
        this.function.invoke(obj);
        return;
      case 1:
        this.function.invoke(obj);
        return;
      case 2:
        this.function.invoke(obj);
        return;
      case 3:
        this.function.invoke(obj);
        return;
      case 4:
        this.function.invoke(obj);
        return;
      case 5:
        this.function.invoke(obj);
        return;
      case 6:
        this.function.invoke(obj);
        return;
      case 7:
        this.function.invoke(obj);
        return;
      case 8:
        this.function.invoke(obj);
        return;
      case 9:
        this.function.invoke(obj);
        return;
      case 10:
        this.function.invoke(obj);
        return;
      case 11:
        this.function.invoke(obj);
        return;
      case 12:
        this.function.invoke(obj);
        return;
      case 13:
        this.function.invoke(obj);
        return;
      case 14:
        this.function.invoke(obj);
        return;
      case 15:
        this.function.invoke(obj);
        return;
      case 16:
        this.function.invoke(obj);
        return;
      case 17:
        this.function.invoke(obj);
        return;
      case 18:
        this.function.invoke(obj);
        return;
      case 19:
        this.function.invoke(obj);
        return;
      case 20:
        this.function.invoke(obj);
        return;
      case 21:
        this.function.invoke(obj);
        return;
      default:
        this.function.invoke(obj);
        return;
    }
  }
}
