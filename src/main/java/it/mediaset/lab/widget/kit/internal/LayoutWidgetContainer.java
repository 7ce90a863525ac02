/*
 * Hosts a WidgetView full-size inside a FrameLayout and ties its lifetime to an ObservableEmitter
 * of show events. The constructor attaches the view and subscribes to its event subject. A
 * "dismiss" action event, handled on the main thread, calls dismiss. Dismiss destroys the widget,
 * detaches the container and stops listening, then, unless the subscriber has gone, emits one show
 * event and completes.
 */
package it.mediaset.lab.widget.kit.internal;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import it.mediaset.lab.login.kit.internal.CancelHandler;
import it.mediaset.lab.widget.kit.WidgetActionEvent;
import it.mediaset.lab.widget.kit.WidgetShowEvent;
import it.mediaset.lab.widget.kit.WidgetView;

public class LayoutWidgetContainer extends FrameLayout implements WidgetContainer {
    @NonNull
    private WidgetView _widgetView;
    @NonNull
    private ObservableEmitter<WidgetShowEvent> _emitter;

    @NonNull
    private Disposable _widgetDisposable;

    public LayoutWidgetContainer(@NonNull final Context context,
                                 @NonNull final WidgetView widgetView,
                                 @NonNull final ObservableEmitter<WidgetShowEvent> emitter) {
        super(context);
        _widgetView = widgetView;
        _emitter = emitter;
        // Registers a CancelHandler built from this container as the emitter's cancellable, so it
        // runs when the downstream subscriber disposes.
        _emitter.setCancellable(new CancelHandler(this, 2));

        // Init container.
        addView(widgetView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Events are moved to the main thread because dismiss changes the view hierarchy. The
        // disposable is kept so that dismiss can end this subscription.
        _widgetDisposable = widgetView.subject.observeOn(AndroidSchedulers.mainThread())
                .subscribe((widgetEvent) -> onWidgetEvent(widgetEvent));
    }

    private void onWidgetEvent(WidgetEvent widgetEvent) throws Exception {
        if (widgetEvent instanceof WidgetActionEvent) {
            WidgetActionEvent event = (WidgetActionEvent) widgetEvent;
            if ("dismiss".equalsIgnoreCase(event.actionId())) {
                this.dismiss();
                // The callback is told of success only after dismiss has finished.
                if (event.callback() != null) {
                    event.callback().onComplete(true, null);
                }
            }
        }
    }

    @Override
    public void dismiss() {
        // Remove widget from host view, allowing garbage collection of this
        // LayoutContainer object.
        _widgetView.destroy();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(LayoutWidgetContainer.this);
        }
         _widgetDisposable.dispose();
        // Send a show event for the widget view, then complete the emitter.
        if(!_emitter.isDisposed()){
            _emitter.onNext(WidgetShowEvent.create(_widgetView));
            _emitter.onComplete();
        }
    }

    @NonNull
    @Override
    public WidgetView getWidgetView() {
        return _widgetView;
    }
}
