/*
 * Dagger-generated members injector for PelbetroDevCustomNavigationViewModel; its injectMembers
 * has an empty body and sets no field, leaving the given instance exactly as it was.
 */
package com.pelbetro.store.utils.devOptions.customNavigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PelbetroDevCustomNavigationViewModel_MembersInjector implements MembersInjector<PelbetroDevCustomNavigationViewModel> {
  @Override
  public void injectMembers(PelbetroDevCustomNavigationViewModel instance) {

  }
}
