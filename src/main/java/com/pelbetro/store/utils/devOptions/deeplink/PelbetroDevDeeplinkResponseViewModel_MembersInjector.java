/*
 * Dagger-generated members injector for PelbetroDevDeeplinkResponseViewModel; injectMembers has an
 * empty body, so calling it sets no field and leaves the instance unchanged.
 */
package com.pelbetro.store.utils.devOptions.deeplink;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PelbetroDevDeeplinkResponseViewModel_MembersInjector implements MembersInjector<PelbetroDevDeeplinkResponseViewModel> {
  @Override
  public void injectMembers(PelbetroDevDeeplinkResponseViewModel instance) {

  }
}
