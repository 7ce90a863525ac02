/*
 * Dagger module for configuration, with an empty nested abstract module class.
 */
package com.welredor.android.di

import dagger.Module

@Module internal class ConfigurationProviderModule {
    @Module internal abstract class Bindings
}
