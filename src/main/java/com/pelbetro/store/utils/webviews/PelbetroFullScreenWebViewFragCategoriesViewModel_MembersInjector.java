/*
 * Dagger-generated members injector for PelbetroFullScreenWebViewFragCategoriesViewModel;
 * injectMembers has an empty body, so it sets no field on the instance it receives.
 */
package com.pelbetro.store.utils.webviews;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PelbetroFullScreenWebViewFragCategoriesViewModel_MembersInjector implements MembersInjector<PelbetroFullScreenWebViewFragCategoriesViewModel> {
  @Override
  public void injectMembers(PelbetroFullScreenWebViewFragCategoriesViewModel instance) {

  }
}
