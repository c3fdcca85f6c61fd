package com.pelbetro.store;

/**
 * Binding variable ids, as the mapper's InnerBrLookup names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int index = 1;

  public static final int order = 2;

  public static final int orderViewModel = 3;

  public static final int viewModel = 4;

  public static final int viewmodel = 5;
}
