/*
 * Empty Dagger module class; its factories supply a Job and a CoroutineScope.
 */
package com.welredor.android.di

import dagger.Module

@Module internal class CoroutinesModule
