/*
 * Dagger-generated members injector for PelbetroFullScreenWebViewFrag; injectMembers has an empty
 * body, so calling it leaves the fragment unchanged.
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
public final class PelbetroFullScreenWebViewFrag_MembersInjector implements MembersInjector<PelbetroFullScreenWebViewFrag> {
  @Override
  public void injectMembers(PelbetroFullScreenWebViewFrag instance) {

  }
}
