/*
 * Dagger-generated members injector for PelbetroFullScreenWebViewFragViewModel; injectMembers has
 * an empty body, so calling it sets no field on the instance.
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
public final class PelbetroFullScreenWebViewFragViewModel_MembersInjector implements MembersInjector<PelbetroFullScreenWebViewFragViewModel> {
  @Override
  public void injectMembers(PelbetroFullScreenWebViewFragViewModel instance) {

  }
}
