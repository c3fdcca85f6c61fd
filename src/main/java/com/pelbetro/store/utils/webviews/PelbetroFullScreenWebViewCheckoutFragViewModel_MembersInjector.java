/*
 * Dagger-generated members injector for PelbetroFullScreenWebViewCheckoutFragViewModel;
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
public final class PelbetroFullScreenWebViewCheckoutFragViewModel_MembersInjector implements MembersInjector<PelbetroFullScreenWebViewCheckoutFragViewModel> {
  @Override
  public void injectMembers(PelbetroFullScreenWebViewCheckoutFragViewModel instance) {

  }
}
