/*
 * Declares an empty Dagger module with an empty nested abstract Bindings module.
 */
package com.welredor.android.di

import dagger.Module

@Module
class ErrorReporterModule {

    @Module
    abstract class Bindings {
    }
}
