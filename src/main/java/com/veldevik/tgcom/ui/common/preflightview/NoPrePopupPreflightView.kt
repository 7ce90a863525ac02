/*
 * Shows a preflight step with no visible pre-popup: the view is only a coloured background and
 * moves the flow on by itself. On its first resume it emits a NEXT_STEP flow event. The
 * companion's checkPreflightPermission runs one full pass in order. It waits for the kit to be
 * ready, subscribes forwarders to the view's events and to the kit's flow events, and shows the
 * view. It then suspends until a flow event for the scheduled action id arrives, and resets the
 * view at the start and at the end.
 */
package com.veldevik.tgcom.ui.common.preflightview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import it.mediaset.lab.preflight.kit.PreflightFlowEvent
import io.reactivex.schedulers.Schedulers
import it.obvara.tgcom.R
import it.mediaset.lab.preflight.kit.RTILabPreflightKit
import it.mediaset.lab.preflight.kit.internal.FlowEvent
import kotlinx.coroutines.rx2.await

class NoPrePopupPreflightView(private val backgroundColor: Int? = null) : CustomPreflightView() {

    /**
     * Only ever set to true, so each instance sends NEXT_STEP at most once, even when it resumes
     * many times.
     */
    private var nextStepSent = false

    override fun createContentView(inflater: LayoutInflater, context: ViewGroup?): View {
        val contentView = inflater.inflate(R.layout.preflight_no_prepopup_view, context, false)
        // When no colour was passed, the background falls back to tgcom_white; if the layout has
        // no background frame, no colour is set.
        contentView.findViewById<FrameLayout>(R.id.background)?.setBackgroundColor(backgroundColor
            ?: ContextCompat.getColor(contentView.context, R.color.tgcom_white))
        return contentView
    }

    override fun onResume() {
        super.onResume()
        if (!nextStepSent) {
            nextStepSent = true
            events.onNext(FlowEvent.forType(FlowEvent.Type.NEXT_STEP))
        }
    }

    companion object {
        /**
         * Suspends until a flow event whose action id equals scheduledEventId passes the filter.
         * If the event stream completes first, the wait also ends and the final reset still runs.
         */
        suspend fun checkPreflightPermission(
            activity: FragmentActivity,
            scheduledEventId: String,
            showRequestPermissionsImmediately: Boolean
        ) {
            // Nothing is wired or shown until the kit signals it is ready.
            RTILabPreflightKit.getInstance().ready().await()

            // A fresh instance per call has no custom colour and has not yet sent NEXT_STEP.
            val view = NoPrePopupPreflightView()

            view.reset()
            val disposables = CompositeDisposable()
            // The view holds this container, so both subscriptions below are owned by the view.
            view.disposables = disposables
            // View events go to forwarder 0 and kit flow events to forwarder 1; both are handled
            // on the io scheduler, not the caller's thread.
            disposables.addAll(
                view.events
                    .observeOn(Schedulers.io())
                    .subscribe { NoPrePopupEventForwarder(view, 0).invoke(it) },
                RTILabPreflightKit.getInstance()
                    .preflightFlowEvents()
                    .observeOn(Schedulers.io())
                    .subscribe { NoPrePopupEventForwarder(view, 1).invoke(it) }
            )

            RTILabPreflightKit
                .getInstance()
                .show(
                    activity,
                    scheduledEventId,
                    view,
                    showRequestPermissionsImmediately
                )
                .await()

            // Waits for the first flow event whose action matches the requested event id
            view.getPreFlightFlowEventObservable(scheduledEventId, activity)
                .filter { e -> (e.event as? PreflightFlowEvent)?.actionId() == scheduledEventId }
                .take(1)
                .ignoreElements()
                .await()

            view.reset()
        }

        /**
         * The view's preflight flow events; one is resolved at once when the permission or consent
         * that [eventType] asks for is already there.
         */
        @Suppress("UNCHECKED_CAST")
        private fun NoPrePopupPreflightView.getPreFlightFlowEventObservable(
            eventType: String,
            activity: FragmentActivity
        ): Observable<PreflightEventWrapper> = preFlightFlowEventSubject
            .flatMap { PreFlightFlowEventCheck(eventType, activity, this).invoke(it) as Observable<PreflightEventWrapper> }
    }
}
