/*
 * Wraps one Gigya screen set display as an RxJava Observable of ScreenSetEvent. Each subscription
 * must happen on the main thread. It creates a Listener that serves as the subscriber's Disposable
 * and owns the Gigya plugin callback, then asks Gigya to show the screen set. Callbacks become
 * load, error and dismiss events, and only a cancel completes the stream.
 */
package it.mediaset.lab.login.kit.internal.screenset;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.GigyaPluginCallback;
import com.gigya.android.sdk.ui.plugin.GigyaPluginEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.functions.Functions;

import it.mediaset.lab.login.kit.model.GigyaUser;

import java.util.HashMap;
import java.util.Map;

public class GSScreenSetObservable extends Observable<ScreenSetEvent> {

  private static final String TAG = "GSScreenSetObservable";

  private final String screenSetId;
  private final String startPage;
  private final Map<String, Object> params;

  public GSScreenSetObservable(Map<String, Object> params, String screenSetId, String startPage) {
    this.params = params;
    this.screenSetId = screenSetId;
    this.startPage = startPage;
  }

  @Override
  public void subscribeActual(Observer<? super ScreenSetEvent> observer) {
    Looper mainLooper = Looper.getMainLooper();

    // Off the main thread, the observer still gets onSubscribe before onError, as the Observer
    // contract requires, and no screen set is shown.
    if (Looper.myLooper() != mainLooper) {
      observer.onSubscribe(Disposables.empty());
      observer.onError(new IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().getName()));
      return;
    }

    final Listener listener = new Listener(observer, screenSetId, startPage);
    // onSubscribe runs before showScreenSet, so the subscriber holds the Disposable before any
    // callback can emit.
    observer.onSubscribe(listener);
    Gigya.getInstance().showScreenSet(screenSetId, true, params, listener.gigyaPluginCallback);

  }

  /**
   * MainThreadDisposable supplies the disposed flag and runs onDispose on the main thread.
   */
  public static final class Listener extends MainThreadDisposable {

    private final String screenSetId;
    private final String startPage;

    private final Observer<? super ScreenSetEvent> observer;

    public Listener(Observer<? super ScreenSetEvent> observer, String screenSetId, String startPage) {
      this.observer = observer;
      this.screenSetId = screenSetId;
      this.startPage = startPage;
    }

    /**
     * There is nothing to release here; disposal only sets the flag that dispatchEvent and
     * onCanceled check.
     */
    @Override
    public void onDispose() {

    }

    /**
     * Drops events after disposal. If the observer's onNext throws, the listener disposes itself
     * and passes the error to onError, so no more events arrive.
     */
    public void dispatchEvent(ScreenSetEvent event) {
      if (isDisposed()) {
        return;
      }
      try {
        observer.onNext(event);
      } catch (Throwable e) {
        dispose();
        observer.onError(e);
      }
    }

    /**
     * The callback reads this Listener's screenSetId, startPage and observer, so each subscription
     * gets its own.
     */
    final GigyaPluginCallback gigyaPluginCallback = new GigyaPluginCallback<GigyaUser>() {

      @Override
      public void onAfterScreenLoad(@NonNull GigyaPluginEvent event) {
        super.onAfterScreenLoad(event);
        dispatchEvent(LoadScreenSetEvent.create(event.getEventMap(), screenSetId, startPage));
      }

      @Override
      public void onCanceled() {
        super.onCanceled();
        // Bypasses dispatchEvent: it emits a dismiss event with cancelled true and an empty map,
        // then completes.
        if (!isDisposed()) {
          Map<String, Object> eventData = new HashMap<>();
          observer.onNext(DismissScreenSetEvent.create(true, eventData, screenSetId, startPage));
          observer.onComplete();
        }
      }

      @Override
      public void onConnectionAdded() {
        super.onConnectionAdded();
      }

      @Override
      public void onConnectionRemoved() {
        super.onConnectionRemoved();
      }

      @Override
      public void onError(GigyaPluginEvent event) {
        super.onError(event);
        // A Gigya error arrives as an ordinary onNext event, not as onError, so the stream stays
        // open.
        dispatchEvent(ErrorScreenSetEvent.create(screenSetId, startPage, event.getEventMap()));
      }

      @Override
      public void onHide(@NonNull GigyaPluginEvent event, String reason) {
        super.onHide(event, reason);
        // A hide emits cancelled false with Gigya's event map and, unlike a cancel, leaves the
        // stream open.
        dispatchEvent(DismissScreenSetEvent.create(false, event.getEventMap(), screenSetId, startPage));
      }

      @Override
      public void onLogout() {
        super.onLogout();
      }

      @Override
      public void onLogin(@NonNull GigyaUser data) {
        super.onLogin(data);
      }
    };

  }

}
