package com.pelbetro.store.ui.fragments.search;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/* Shared Rx consumer; index selects the static handler that receives the value. */
public final class SearchConsumer implements Consumer<Object> {
  public final Function1 function;

  public final int index;

  /**
   * The function is only passed through to the selected handler together with the emitted value.
   */
  public SearchConsumer(int index, Function1 function) {
    this.index = index;
    this.function = function;
  }

  /**
   * Indices are routing keys fixed at construction. Changing a case number breaks any caller that
   * passes that literal.
   */
  @Override
  public final void accept(Object obj) {
    // 0–4 go to the fragment, 5–21 to the view model, everything else to the list adapter.
    switch (index) {
      case 0:
        SearchFragment.acceptSearchText(obj, function);
        return;
      case 1:
        SearchFragment.acceptSearchEvent(obj, function);
        return;
      case 2:
        SearchFragment.acceptRefresh(obj, function);
        return;
      case 3:
        SearchFragment.acceptBusState(obj, function);
        return;
      case 4:
        SearchFragment.acceptBusError(obj, function);
        return;
      case 5:
        SearchFragmentViewModel.acceptUpdateListFiltersError(obj, function);
        return;
      case 6:
        SearchFragmentViewModel.acceptUpdateListFiltersResult(obj, function);
        return;
      case 7:
        SearchFragmentViewModel.acceptUpdateOriginTrafficSuccess(obj, function);
        return;
      case 8:
        SearchFragmentViewModel.acceptUpdateOriginTrafficError(obj, function);
        return;
      case 9:
        SearchFragmentViewModel.acceptUpdateListProductsSuccess(obj, function);
        return;
      case 10:
        SearchFragmentViewModel.acceptUpdateListProductsError(obj, function);
        return;
      case 11:
        SearchFragmentViewModel.acceptUpdateListProductsCompletion(obj, function);
        return;
      // Success, error and completion handlers for one request are not numbered consecutively.
      // Sorts use 12, 14 and 15, so neighbours cannot be assumed.
      case 12:
        SearchFragmentViewModel.acceptUpdateListSortsError(obj, function);
        return;
      case 13:
        SearchFragmentViewModel.acceptGenerateURLPartnerError(obj, function);
        return;
      case 14:
        SearchFragmentViewModel.acceptUpdateListSortsCompletion(obj, function);
        return;
      case 15:
        SearchFragmentViewModel.acceptUpdateListSortsSuccess(obj, function);
        return;
      case 16:
        SearchFragmentViewModel.acceptGenerateURLPartnerResult(obj, function);
        return;
      case 17:
        SearchFragmentViewModel.acceptTermsSearchedError(obj, function);
        return;
      case 18:
        SearchFragmentViewModel.acceptTermsSearchedResult(obj, function);
        return;
      case 19:
        SearchFragmentViewModel.acceptRegisterTermSearchedSuccess(obj, function);
        return;
      case 20:
        SearchFragmentViewModel.acceptRegisterTermSearchedResult(obj, function);
        return;
      case 21:
        SearchFragmentViewModel.acceptRegisterTermSearchedError(obj, function);
        return;
      // Any index above 21, or below 0, reaches deliverResult without complaint.
      default:
        SearchListAdapter.deliverResult(obj, function);
        return;
    }
  }
}
