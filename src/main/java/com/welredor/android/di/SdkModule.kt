/*
 * Dagger module that holds the Android context, an optional engine tracker and the workspace id,
 * for its provider factories to read.
 */
package com.welredor.android.di

import android.content.Context
import com.welredor.android.engine.EngineTracker
import dagger.Module

@Module
internal class SdkModule(
    @JvmField val context: Context,
    @JvmField val engineTracker: EngineTracker?,
    @JvmField val workspaceId: String,
) {
    @Module
    abstract class Bindings
}
