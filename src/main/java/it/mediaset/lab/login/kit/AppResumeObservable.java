/*
 * Emits Notification.INSTANCE each time an activity resumes after the app was marked as
 * backgrounded. Every subscription gets its own Listener, which is registered with the Application
 * and passed to the observer as its disposable; disposing it unregisters the callbacks. The
 * Listener counts resumed activities and sets a background flag on stop when that count is zero.
 * Only onNext is ever signalled.
 */
package it.mediaset.lab.login.kit;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

import it.mediaset.lab.sdk.internal.Notification;

final class AppResumeObservable extends Observable<Object> {

  private final Application application;

  public AppResumeObservable(Application application) {
    this.application = application;
  }

  @Override
  protected void subscribeActual(Observer observer) {
    Listener listener = new Listener(application, observer);
    application.registerActivityLifecycleCallbacks(listener);
    observer.onSubscribe(listener);
  }

  static final class Listener extends MainThreadDisposable implements Application.ActivityLifecycleCallbacks {

    private final Application application;
    private final Observer     observer;
    private       boolean      isInBackground;
    private       int          activityCount;

    Listener(Application application, Observer observer) {
      this.application = application;
      this.observer = observer;
    }

    @Override
    public void onActivityResumed(Activity activity) {
      // Switching between activities does not emit: A is paused (count 0), B is resumed (count 1,
      // flag still false), then A is stopped (count 1). The flag starts false, so the first resume
      // after subscribing emits nothing.
      if (isInBackground) {
        isInBackground = false;
        if (!isDisposed()) {
          observer.onNext(Notification.INSTANCE);
        }
      }
      activityCount++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
      if (activityCount > 0) {
        activityCount--;
      }
    }

    @Override
    public void onActivityStopped(Activity activity) {
      // A stop caused by rotation or another configuration change leaves the flag unset.
      if (activityCount == 0 && !activity.isChangingConfigurations()) {
        isInBackground = true;
      }
    }

    @Override
    protected void onDispose() {
      application.unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
  }

}
