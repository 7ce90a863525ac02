/*
 * Publishes stored third-party data usages to a remote API through an RxJava chain, and `which`
 * picks the step. Step 3 takes a Boolean. On true it observes the stored usage lists, logs them
 * and sends each list through a filter to step 0. Step 0 turns a list into one Completable per
 * entity using step 1. Step 1 builds a request body, sends it through step 2 and deletes the
 * entity once the upload completes. Errors from each entity's upload are dispatched and then
 * turned into completion, so they do not end the outer stream.
 */
package app.thirdparty

import android.database.sqlite.SQLiteBlobTooBigException
import com.welredor.android.common.log
import com.welredor.android.network.NetworkErrorHandler
import com.welredor.android.thirdparty.ThirdPartyDataUsagePublisher
import com.welredor.android.thirdparty.api.model.ThirdPartyDataUsageBody
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableNever
import it.mediaset.rtiuikitcore.view.common.imageloader.painter.DebugVisibilityState
import it.mediaset.rtiuikitcore.view.utils.sideeffects.SideEffectDispatcher
import org.reactivestreams.Publisher

/**
 * `instance` supplies the DAO, API, logger and network error handler that the steps use.
 */
class UsagePublishFunction(val instance: ThirdPartyDataUsagePublisher, val which: Int) :
	Function1<Any?, Any?> {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Any?): Any {
		return when (which) {
			// flatMapCompletable subscribes to every entity's Completable and completes once all
			// of them have completed.
			0 -> Observable.fromIterable(p1 as List<ThirdPartyDataUsageEntity>)
				.flatMapCompletable(EventFunction(UsagePublishFunction(instance, 1), 6) as Function<Any?, CompletableSource>)
			1 -> {
				val entity = p1 as ThirdPartyDataUsageEntity
				val errorHandler: NetworkErrorHandler = instance.networkErrorHandler
				// fromCallable defers building the body until the chain is subscribed.
				Single.fromCallable { ThirdPartyDataUsageBody(entity.timestamp, entity.provider, entity.usage) }
					.flatMapCompletable(EventFunction(UsagePublishFunction(instance, 2), 7) as Function<Any?, CompletableSource>)
					.toSingleDefault(true)
					.compose(errorHandler.singleRetry)
					.ignoreElement()
					.doOnError(EventFunction(SideEffectDispatcher(29, instance, entity), 8) as Consumer<Throwable>)
					// A usage that was reported leaves the table.
					.doOnComplete { instance.thirdPartyDataDao.delete(entity) }
					.compose(errorHandler.completableErrorHandler(DebugVisibilityState(entity, 23) as () -> String?, false))
					.onErrorComplete()
			}
			2 -> instance.thirdPartyDataApi.reportUsage(p1 as ThirdPartyDataUsageBody)
			3 -> when (p1 as Boolean) {
				// CompletableNever neither completes nor errors, so a false input leaves the chain
				// idle without publishing anything.
				false -> CompletableNever.INSTANCE
				else -> {
					// Errors from observeUsages() go to step 4 first, and are then replaced by the
					// publisher that ThirdPartyStepFunction(22) returns.
					instance.thirdPartyDataDao.observeUsages()
							.doOnError(EventFunction(UsagePublishFunction(instance, 4), 11))
							.onErrorResumeNext(EventFunction(ThirdPartyStepFunction(22), 12) as Function<Throwable, Publisher<Nothing>>)
							.filter(EventFunction(ThirdPartyStepFunction(23), 13))
							.log(instance.logger, "Attempting to publish usages")
							.flatMapCompletable(EventFunction(UsagePublishFunction(instance, 0), 5) as Function<Any?, CompletableSource>)
				}
			}
			else -> {
				// Only this exception type empties the usage table. This step returns Unit for any
				// input.
				if (p1 is SQLiteBlobTooBigException) {
					instance.thirdPartyDataDao.deleteAll()
				}
				Unit
			}
		}
	}
}
