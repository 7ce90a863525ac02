package com.welredor.android.di

import android.content.Context
import com.welredor.android.engine.EngineTracker
import dagger.Module

/**
 * Holds the context, optional engine tracker and workspace id that the providers read.
 */
@Module
internal class SdkModule(
    val context: Context,
    val engineTracker: EngineTracker?,
    val workspaceId: String,
) {
    @Module
    abstract class Bindings
}
