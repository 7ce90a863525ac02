/*
 * Dagger module holding a nullable flow collector, exposed to Java as a field.
 */
package com.welredor.android.di

import dagger.Module
import kotlinx.coroutines.flow.FlowCollector

@Module
class ActionRecorderModule(@JvmField val flowCollector: FlowCollector<*>?)
