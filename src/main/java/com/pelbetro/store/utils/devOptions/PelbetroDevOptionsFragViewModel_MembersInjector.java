/*
 * Dagger-generated members injector for PelbetroDevOptionsFragViewModel; injectMembers sets no
 * field, so the instance is returned to the caller unchanged.
 */
package com.pelbetro.store.utils.devOptions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PelbetroDevOptionsFragViewModel_MembersInjector implements MembersInjector<PelbetroDevOptionsFragViewModel> {
  @Override
  public void injectMembers(PelbetroDevOptionsFragViewModel instance) {

  }
}
