/*
 * Declares an empty Dagger module class with no members.
 */
package com.welredor.android.di

import dagger.Module

@Module
class MetricTrackerModule
