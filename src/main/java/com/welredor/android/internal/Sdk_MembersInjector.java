/*
 * Meets the MembersInjector contract for Sdk. injectMembers has an empty body, so it sets nothing
 * on the instance.
 */
package com.welredor.android.internal;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Sdk_MembersInjector implements MembersInjector<Sdk> {
  @Override
  public void injectMembers(Sdk instance) {
  }
}
