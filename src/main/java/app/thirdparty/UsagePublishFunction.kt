package app.thirdparty

import android.database.sqlite.SQLiteBlobTooBigException
import androidx.webkit.internal.a_2
import com.welredor.android.common.ObservableUtilsKt
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.android.thirdparty.ThirdPartyDataUsagePublisher
import com.welredor.android.thirdparty.api.model.ThirdPartyDataUsageBody
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableNever
import it.mediaset.rtiuikitcore.view.common.imageloader.painter.DebugVisibilityState
import it.mediaset.rtiuikitcore.view.utils.sideeffects.SideEffectDispatcher
import org.reactivestreams.Publisher

/**
 * The `which` code selects one step of the usage-publishing chain. Each step builds the next one
 * by wrapping a new UsagePublishFunction in an EventFunction.
 */
class UsagePublishFunction(val instance: ThirdPartyDataUsagePublisher, val which: Int) :
	Function1<Any?, Any?> {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Any?): Any {
		return when (which) {
			// An empty list completes at once. Otherwise this completes after every entity's
			// upload completes.
			0 -> Observable.fromIterable(p1 as List<ThirdPartyDataUsageEntity>)
				.flatMapCompletable(EventFunction(UsagePublishFunction(instance, 1), 6) as Function<Any?, CompletableSource>)
			// onErrorComplete at the end turns each entity's failure into completion, so one
			// failed upload does not stop the others in step 0.
			1 -> {
				val entity = p1 as ThirdPartyDataUsageEntity
				val errorHandler: NetworkErrorHandler = instance.d
				Single.fromCallable(a_2(entity, 12))
					.flatMapCompletable(EventFunction(UsagePublishFunction(instance, 2), 7) as Function<Any?, CompletableSource>)
					.toSingleDefault(true)
					.f(errorHandler.f())
					.ignoreElement()
					.i(EventFunction(SideEffectDispatcher(29, instance, entity), 8))
					.h(com.welredor.android.engine.e(3, instance, entity))
					.compose(errorHandler.c(DebugVisibilityState(entity, 23), false))
					.onErrorComplete()
			}
			2 -> instance.a.reportUsage(p1 as ThirdPartyDataUsageBody)
			3 -> when (p1 as Boolean) {
				// False yields a Completable that never terminates, so nothing is published and
				// the stream stays open.
				false -> CompletableNever.INSTANCE
				else -> {
					// Errors from instance.b.d() go to step 4 first, and are then replaced by the
					// publisher that b(22) returns.
					ObservableUtilsKt.a(
						instance.b.d()
							.doOnError(EventFunction(UsagePublishFunction(instance, 4), 11))
							.onErrorResumeNext(EventFunction(org.kodein.di.android.b(22), 12) as Function<Throwable, Publisher<Nothing>>)
							.filter(EventFunction(org.kodein.di.android.b(23), 13)),
						instance.e,
						"Attempting to publish usages"
					).flatMapCompletable(EventFunction(UsagePublishFunction(instance, 0), 5) as Function<Any?, CompletableSource>)
				}
			}
			else -> {
				// Only this exception type triggers instance.b.b(). This step returns Unit for any
				// input.
				if (p1 is SQLiteBlobTooBigException) {
					instance.b.b()
				}
				Unit
			}
		}
	}
}
