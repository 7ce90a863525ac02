/*
 * Singleton lifecycle callbacks that turn every activity callback into Rx emissions. Each callback
 * updates shared state before it emits: a counter of started activities drives the foreground
 * subject, and weak references track the resumed activity and the latest live one without keeping
 * them from being collected. register must run on the Application before anything is emitted.
 * Subscribers to events see only later events, while the Behavior subjects replay their latest
 * value.
 */
package it.mediaset.lab.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Pair;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;

/**
 * Activity lifecycle of the whole app as Rx streams: every activity's events, the resumed
 * activity, the foreground state and the screen orientation. The SDK registers it on the
 * Application when it starts.
 */
public final class RxAllActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    public enum ActivityEvent {
        CREATE,
        START,
        RESUME,
        PAUSE,
        STOP,
        SAVE_INSTANCE_STATE,
        DESTROY
    }

    private static volatile RxAllActivityLifecycle instance;

    /** Every lifecycle event with its activity. */
    public final PublishSubject<Pair<Activity, ActivityEvent>> events = PublishSubject.create();

    /** The activity last resumed. */
    public final BehaviorSubject<Activity> resumeSubject = BehaviorSubject.create();

    /** True while at least one activity is started. */
    public final BehaviorSubject<Boolean> foregroundSubject = BehaviorSubject.createDefault(Boolean.FALSE);

    /** The same foreground state, with repeats dropped. */
    public final Observable<Boolean> foregroundObservable = foregroundSubject.distinctUntilChanged();

    /** Configuration.orientation of the activity last resumed. */
    public final BehaviorSubject<Integer> screenOrientation = BehaviorSubject.create();

    /**
     * Number of activities between onStart and onStop; only the lifecycle callbacks change it, and
     * Android delivers those on the main thread.
     */
    private int startedCount;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private WeakReference<Activity> existingActivity = new WeakReference<>(null);
    private boolean registered;

    public static RxAllActivityLifecycle getInstance() {
        if (instance == null) {
            synchronized (RxAllActivityLifecycle.class) {
                if (instance == null) {
                    instance = new RxAllActivityLifecycle();
                }
            }
        }
        return instance;
    }

    /** Registers the callbacks once. */
    public synchronized void register(Application application) {
        if (!registered) {
            application.registerActivityLifecycleCallbacks(this);
            registered = true;
        }
    }

    /** Lifecycle events of one activity, up to and including its DESTROY. */
    public Observable<ActivityEvent> observeActivity(Activity activity) {
        // Filters the shared stream by identity. takeUntil with a predicate emits the DESTROY
        // itself and then completes, so a subscriber made after the activity is gone never
        // completes.
        return events.filter(pair -> pair.first == activity)
                .map(pair -> pair.second)
                .takeUntil(event -> event == ActivityEvent.DESTROY);
    }

    public Observable<ActivityEvent> observeLifecycle(Activity activity) {
        return observeActivity(activity);
    }

    /** The resumed activity; throws when none is resumed. */
    public Activity getCurrentActivity() {
        Activity activity = currentActivity.get();
        if (activity == null) {
            throw new IllegalStateException("No resumed activity");
        }
        return activity;
    }

    /** The activity last created and not yet destroyed; throws when there is none. */
    public Activity getExistingActivity() {
        Activity activity = existingActivity.get();
        if (activity == null) {
            throw new IllegalStateException("No activity");
        }
        return activity;
    }

    private void emit(Activity activity, ActivityEvent event) {
        events.onNext(Pair.create(activity, event));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        existingActivity = new WeakReference<>(activity);
        emit(activity, ActivityEvent.CREATE);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        // Only the step from 0 to 1 emits TRUE. Moving between activities starts the second before
        // the first stops, so the count goes 1, 2, 1 and the app stays in the foreground.
        if (startedCount == 1) {
            foregroundSubject.onNext(Boolean.TRUE);
        }
        emit(activity, ActivityEvent.START);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        // A resumed activity is also the latest live one, which covers activities created before
        // register ran.
        existingActivity = new WeakReference<>(activity);
        screenOrientation.onNext(activity.getResources().getConfiguration().orientation);
        resumeSubject.onNext(activity);
        emit(activity, ActivityEvent.RESUME);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cleared only if the paused activity is the current one, so a late pause of an older
        // activity cannot wipe a newer resumed one.
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
        emit(activity, ActivityEvent.PAUSE);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clamped at zero, so a stop without a matching start, such as one from an activity
        // started before registration, cannot drive the count negative.
        startedCount = Math.max(0, startedCount - 1);
        if (startedCount == 0) {
            foregroundSubject.onNext(Boolean.FALSE);
        }
        emit(activity, ActivityEvent.STOP);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        emit(activity, ActivityEvent.SAVE_INSTANCE_STATE);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The same identity check as on pause: destroying an older activity leaves the newer one
        // recorded.
        if (existingActivity.get() == activity) {
            existingActivity = new WeakReference<>(null);
        }
        emit(activity, ActivityEvent.DESTROY);
    }
}
