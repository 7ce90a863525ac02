/*
 * Supplies the steps of a LookalikeDataProviderImpl pipeline as one function, picked by caseIndex.
 * Case 0 builds a stream that starts with the cached data and switches to the Single built by
 * SideEffectDispatcher for each session id. Cases 1 and 2 store data and push it to the subject,
 * and other indexes wrap LookalikeDataCallable in a Single.
 */
package app.lookalike

import app.rx.FunctionAdapter
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.lookalike.LookalikeDataProviderImpl
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFromCallable
import it.mediaset.rtiuikitcore.view.utils.sideeffects.SideEffectDispatcher

// Lookalike data steps, chosen by caseIndex.
class LookalikeDataFunction(@JvmField val provider: LookalikeDataProviderImpl, @JvmField val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> {
                val cachedData = p1 as LookalikeData
                // The default instance is not emitted yet, so nothing is skipped for it.
                return provider.sessionIdProvider.observeSessionId()
                        .skip(if (cachedData === LookalikeDataProviderImpl.DEFAULT_DATA) 0L else 1L)
                        .switchMapSingle(FunctionAdapter(SideEffectDispatcher(27, provider, cachedData), 12) as Function<Any, SingleSource<LookalikeData>>)
                        .startWith(cachedData)
            }
            // Stores the data in repositoryAdapter and returns Unit, and nothing is emitted on the
            // subject here.
            1 -> {
                provider.repositoryAdapter.setValue(p1 as LookalikeData)
                return Unit
            }
            2 -> {
                val lookalikeData = p1 as LookalikeData
                provider.lookalikeDataSubject.onNext(lookalikeData)
                return Unit
            }
            else -> {
                // A new LookalikeDataCallable with index 0 is wrapped on each call, so the
                // callable runs only when the Single is subscribed.
                return SingleFromCallable(LookalikeDataCallable(provider, 0))
            }
        }
    }
}
