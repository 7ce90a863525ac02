package com.welredor.android.di

import dagger.Module

/**
 * Supplies the state sync endpoint and engine scheduler. Bindings holds abstract bindings.
 */
@Module
internal class StateSyncManagerModule {
    @Module
    abstract class Bindings
}
