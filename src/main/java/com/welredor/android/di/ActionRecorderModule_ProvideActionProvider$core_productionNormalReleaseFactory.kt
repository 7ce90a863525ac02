/*
 * Dagger factory that picks one of two DebugActionProvider implementations on every get, based on
 * a Boolean flag from its provider. The flag is read again on each call, so a change in the flag's
 * provider is seen by the next call.
 */
package com.welredor.android.di

import com.welredor.android.debug.DebugActionProvider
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
public class `ActionRecorderModule_ProvideActionProvider$core_productionNormalReleaseFactory`(
    private val module: ActionRecorderModule,
    private val queueingDebugAction: Provider<out DebugActionProvider>,
    private val noOpDebugAction: Provider<out DebugActionProvider>,
    private val debugEnabled: Provider<Boolean>
) : Factory<DebugActionProvider> {
    public override fun `get`(): DebugActionProvider {
        val instance = debugEnabled.get()
        // When the flag is true the queueing provider supplies the result, otherwise the no-op
        // one; the unchosen provider is not asked for an instance. A null result makes
        // checkNotNullFromProvides throw instead of returning it.
        return Preconditions.checkNotNullFromProvides(if (instance) queueingDebugAction.get() else noOpDebugAction.get())
    }
}
