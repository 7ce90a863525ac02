/*
 * Declares an empty Dagger module with an empty nested Bindings module.
 */
package com.welredor.android.di

import dagger.Module

@Module
class ThirdPartyDataModule {
  @Module
  abstract class Bindings
}
