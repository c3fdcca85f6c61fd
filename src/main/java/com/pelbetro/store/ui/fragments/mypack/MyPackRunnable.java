/*
 * Wraps one of four pack-fragment UI steps as a Runnable so it can be posted for later; the index
 * fixed at construction picks the step on each run.
 */
package com.pelbetro.store.ui.fragments.mypack;

/* Runs one of the fragment's UI callbacks, chosen by index. */
public final class MyPackRunnable implements Runnable {
  public final MyPackFragment fragment;

  public final int index;

  public MyPackRunnable(MyPackFragment fragment, int index) {
    this.index = index;
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    switch (index) {
      case 0:
        fragment.endLoadingPost();
        return;
      case 1:
        fragment.showContentAfterLoading();
        return;
      case 2:
        fragment.stopRefreshing();
        return;
      // Any index other than 0, 1 or 2, including a negative one, hides the loading view.
      default:
        fragment.hideLoadingView();
        return;
    }
  }
}
