/*
 * Turns screen touches into interaction events: each captured MotionEvent goes to a gesture
 * processor, and events come back through addEvent to the events providers manager. The tracker
 * registers with the touch capture registry when built and on every activity resume, and
 * unregisters on pause. detach undoes the lifecycle registration and the processor link.
 */
package com.solraren.android.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.MotionEvent
import java.lang.ref.WeakReference

internal class ActivityTouchTracker(
    private val application: Application,
    private val captureTouchEvent: TouchCaptureRegistry,
    private val eventsProvidersManager: EventsProvidersManager
) : EventSink, TouchEventListener, Application.ActivityLifecycleCallbacks, Detachable {

    private val gestureProcessor: GestureProcessor

    init {
        gestureProcessor = GestureProcessor(application, SystemInstantiableProvider())

        application.registerActivityLifecycleCallbacks(this)
        // Held through a WeakReference, so the registry alone does not keep the tracker alive.
        captureTouchEvent.listeners.add(WeakReference(this))

        gestureProcessor.touchListener = this
    }

    override fun addEvent(event: UserEvent2) {
        // Locking on the manager makes additions from this tracker run one at a time.
        synchronized(eventsProvidersManager) {
            eventsProvidersManager.addTouchInteractionEvent(event)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        // Re-registers whenever an activity resumes. This pairs with the unregister in
        // onActivityPaused.
        captureTouchEvent.listeners.add(WeakReference(this))
    }

    override fun onActivityPaused(activity: Activity) {
        captureTouchEvent.unregister(this)
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * Forwards every screen MotionEvent to the gesture processor.
     */
    @Synchronized
    override fun processTouchEvent(motionEvent: MotionEvent) {
        gestureProcessor.processTouchEvent(motionEvent)
    }

    @Synchronized
    override fun detach() {
        application.unregisterActivityLifecycleCallbacks(this)
        captureTouchEvent.unregister(this)
        // Clearing the listener stops the processor from calling back into a detached tracker.
        gestureProcessor.touchListener = null
    }

}
