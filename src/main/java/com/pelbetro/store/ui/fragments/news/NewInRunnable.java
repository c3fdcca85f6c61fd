package com.pelbetro.store.ui.fragments.news;

/* Runs one of the fragment's UI callbacks, chosen by index. */
public final class NewInRunnable implements Runnable {
  public final NewInFragment fragment;

  public final int index;

  public NewInRunnable(NewInFragment fragment, int index) {
    this.index = index;
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    switch (index) {
      case 0:
        fragment.stopRefreshing();
        return;
      default:
        fragment.resetInLoading();
        return;
    }
  }
}
