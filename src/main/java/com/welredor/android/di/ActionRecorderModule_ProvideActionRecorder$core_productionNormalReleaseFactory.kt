/*
 * Dagger factory that chooses, on each get, between a queueing and a no-op DebugActionRecorder
 * according to a Boolean flag. It works the same way as the DebugActionProvider factory, with the
 * flag taken from a dagger.internal Provider.
 */
package com.welredor.android.di

import com.welredor.android.debug.DebugActionRecorder
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "RemoveRedundantQualifierName",
    "UNCHECKED_CAST"
)
public class `ActionRecorderModule_ProvideActionRecorder$core_productionNormalReleaseFactory`(
    private val module: ActionRecorderModule,
    private val queueingDebugAction: Provider<out DebugActionRecorder>,
    private val noOpDebugAction: Provider<out DebugActionRecorder>,
    private val debugEnabled: dagger.internal.Provider<Boolean>
) : Factory<DebugActionRecorder> {
    public override fun `get`(): DebugActionRecorder {
        val instance = debugEnabled.get()
        // Example: if the flag yields false, only noOpDebugAction.get() runs and its instance is
        // returned; a null from either provider throws here.
        return Preconditions.checkNotNullFromProvides(if (instance)
                queueingDebugAction.get() else noOpDebugAction.get())
    }
}
