/*
 * Packs an image load for one news item into a Callable, so the adapter call happens only when
 * call runs and can be scheduled elsewhere; the stored Glide options pass through unchanged.
 */
package com.pelbetro.store.ui.fragments.news;

import com.bumptech.glide.request.RequestOptions;

import java.util.concurrent.Callable;

/* Loads an image for a news item; index selects which adapter loader is used. */
public final class NewInCallable implements Callable<Object> {
  public final ObjNewIn item;

  public final RequestOptions options;

  public final NewInAdapter adapter;

  public final int index;

  public NewInCallable(NewInAdapter adapter, ObjNewIn item, RequestOptions options, int index) {
    this.index = index;
    this.adapter = adapter;
    this.item = item;
    this.options = options;
  }

  @Override
  public final Object call() {
    // Index 0 uses fetchImage; any other index uses fetchThumbnail, both with the same item and
    // options.
    switch (index) {
      case 0:
        return adapter.fetchImage(item, options);
      default:
        return adapter.fetchThumbnail(item, options);
    }
  }
}
