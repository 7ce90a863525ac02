/*
 * Dagger module with a nested abstract Bindings module and no provider methods of its own.
 */
package com.welredor.android.di

import dagger.Module

@Module
internal class SessionIdModule {
    @Module
    abstract class Bindings
}
