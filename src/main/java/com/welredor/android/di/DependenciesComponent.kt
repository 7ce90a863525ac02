/*
 * Declares an empty, singleton-scoped Dagger component with no modules or members.
 */
package com.welredor.android.di

import dagger.Component
import javax.inject.Singleton

@Singleton
@Component
interface DependenciesComponent
