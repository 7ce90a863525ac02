/*
 * Wraps the provider's lookup of stored lookalike data as a Callable, so it can run later on
 * whatever thread the caller picks; each call reads the repository adapter again instead of
 * keeping a result.
 */
package app.lookalike

import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.lookalike.LookalikeDataProviderImpl
import java.util.concurrent.Callable

/**
 * Reads the lookalike data stored by [provider] (caseIndex 0); with nothing stored yet, the
 * provider's default instance.
 */
class LookalikeDataCallable(@JvmField val provider: LookalikeDataProviderImpl, @JvmField val caseIndex: Int) :
        Callable<LookalikeData> {

    override fun call(): LookalikeData = provider.repositoryAdapter.get() ?: LookalikeDataProviderImpl.DEFAULT_DATA
}
