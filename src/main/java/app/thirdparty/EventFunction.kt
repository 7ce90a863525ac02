/*
 * Adapts other function objects to RxJava's Function, Consumer and Predicate interfaces, so one
 * class can be passed to operators such as flatMapCompletable, doOnError, onErrorResumeNext and
 * filter. The constructor's `which` picks the type that `instance` is cast to, and apply casts the
 * call's result to the type the operator expects. For example, case 5 returns a CompletableSource.
 * A cast that does not match the chosen case throws ClassCastException when the operator calls in.
 */
package app.thirdparty

import app.statesync.SdkStateFunction
import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.internal.operators.completable.CompletableEmpty
import it.mediaset.lab.ovp.kit.internal.LocalContinueWatchStorage
import it.mediaset.lab.preflight.kit.flow.BluetoothFlow
import it.mediaset.lab.preflight.kit.flow.ConsentFlow
import it.mediaset.lab.preflight.kit.flow.PushFlow
import it.mediaset.rtiuikitcore.view.utils.sideeffects.SideEffectDispatcher
import org.reactivestreams.Publisher

class EventFunction(val instance: Any, val which: Int) : Function<Any?, Any?>, Consumer<Any?>,
	Predicate<Any?> {
	/**
	 * Any `which` without its own branch here, such as 8, 11 or 13, reaches the else branch. There
	 * `instance` must be a LocalContinueWatchStorage and `t` a Map.Entry<String, String>.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun apply(t: Any): Any? {
		return when (which) {
			0 -> (instance as ThirdPartyDataRetryFunction)(t) as SingleSource<*>
			1 -> (instance as ThirdPartyDataRetryFunction)(t) as ObservableSource<*>
			2 -> (instance as ThirdPartyDataRetryFunction)(t) as SingleSource<*>
			3 -> (instance as ThirdPartyDataRetryFunction)(t) as SingleSource<*>
			4 -> (instance as ThirdPartyStepFunction).invoke(t) as Pair<*, *>
			5 -> (instance as UsagePublishFunction)(t) as CompletableSource
			6 -> (instance as UsagePublishFunction)(t) as CompletableSource
			7 -> (instance as UsagePublishFunction)(t) as CompletableSource
			9 -> (instance as ThirdPartyStepFunction).invoke(t) as Boolean
			10 -> (instance as UsagePublishFunction)(t) as CompletableSource
			12 -> (instance as ThirdPartyStepFunction).invoke(t) as Publisher<*>
			// Case 14 runs the step only for its side effect and discards its result. It then
			// returns the empty Completable, which completes as soon as it is subscribed.
			14 -> {
				(instance as ThirdPartyStepFunction).invoke(t)
				CompletableEmpty.INSTANCE
			}
			15 -> (instance as ThirdPartyStepFunction).invoke(t) as Triple<*, *, *>
			16 -> (instance as SdkStateFunction)(t) as CompletableSource
			else -> (instance as LocalContinueWatchStorage).parseEntry(t as Map.Entry<String, String>)
		}
	}

	/**
	 * This ignores `which`, so every predicate use needs a ThirdPartyStepFunction whose result is a Boolean.
	 */
	override fun test(t: Any): Boolean {
		return (instance as ThirdPartyStepFunction).invoke(t) as Boolean
	}

	/**
	 * Values 8, 11, 17, 18, 20 and 21 have branches. Any other value, 19 included, expects
	 * `instance` to be a PushFlow.
	 */
	override fun accept(t: Any?) {
		when (which) {
			8 -> (instance as SideEffectDispatcher).invoke(t)
			11 -> (instance as UsagePublishFunction).invoke(t)
			17 -> (instance as UsageRecordFunction).invoke(t)
			18 -> (instance as UsageRecordFunction).invoke(t)
			// The flow cases ignore `t` and only dismiss the flow's view.
			20 -> (instance as BluetoothFlow).view.dismiss()
			21 -> (instance as ConsentFlow).view.dismiss()
			else -> (instance as PushFlow).view.dismiss()
		}
	}
}
