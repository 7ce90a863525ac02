/*
 * Bottom sheet dialog that shows a WidgetView and reports its closing through an RxJava emitter.
 * The constructor calls setUp, which stores the view and emitter, installs the view as content,
 * optionally removes the background dim and subscribes to the view's event subject on the main
 * thread. That subscription closes the dialog on a dismiss action and resizes the view on size
 * change events. Once shown, a sheet callback dismisses the dialog when it is hidden. dismiss
 * tears down the subscription and the view, then emits one WidgetShowEvent and completes the
 * emitter unless it was already disposed.
 */
package it.mediaset.lab.widget.kit.internal;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import it.obvara.tgcom.R;
import it.mediaset.lab.login.kit.internal.CancelHandler;
import it.mediaset.lab.widget.kit.WidgetActionEvent;
import it.mediaset.lab.widget.kit.WidgetKitUtils;
import it.mediaset.lab.widget.kit.WidgetShowEvent;
import it.mediaset.lab.widget.kit.WidgetSizeChangedEvent;
import it.mediaset.lab.widget.kit.WidgetView;

public class BottomSheetDialogWidgetContainer extends BottomSheetDialog
    implements WidgetContainer {
  /**
   * The three fields are assigned in setUp during construction, before any event, show or dismiss
   * can reach them.
   */
  @NonNull
  private ObservableEmitter<WidgetShowEvent> _emitter;

  @NonNull
  private WidgetView _widgetView;

  @NonNull
  private Disposable _widgetDisposable;

  public BottomSheetDialogWidgetContainer(@NonNull final Context context,
                                          @NonNull final WidgetView widgetView,
                                          @NonNull final ObservableEmitter<WidgetShowEvent> emitter,
                                          final boolean disableBackgroundDim) {
    super(context, 0);
    getBehavior();

    setUp(context,
        widgetView,
        emitter,
        disableBackgroundDim);
  }

  private void setUp(@NonNull final Context context,
                     @NonNull final WidgetView widgetView,
                     @NonNull final ObservableEmitter<WidgetShowEvent> emitter,
                     final boolean disableBackgroundDim) {
    _widgetView = widgetView;
    _emitter = emitter;
    // Registers a cancel handler bound to this dialog, so disposing the subscription on the
    // emitter side reaches the dialog.
    _emitter.setCancellable(new CancelHandler(this, 1));

    // Full width, with height taken from the content until a size change event sets a fixed
    // height.
    setContentView(widgetView, new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    ));

    // The dim flag is cleared only when asked and when a window exists; without a window the
    // default dim stays.
    if (disableBackgroundDim && getWindow() != null) {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    _widgetDisposable = widgetView
        .subject
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(widgetEvent -> handleWidgetEvent(context, widgetView, widgetEvent));

    // The material library's sheet container is made transparent so the widget's own background
    // shows instead of the sheet's.
    View bottomSheet = findViewById(R.id.design_bottom_sheet);
    if (bottomSheet != null) {
      bottomSheet.setBackgroundColor(Color.TRANSPARENT);
    }

    setOnShowListener(this::onShow);
  }

  private void handleWidgetEvent(@NonNull final Context context,
                                 @NonNull final WidgetView widgetView,
                                 @NonNull final WidgetEvent widgetEvent) {
    if (widgetEvent instanceof WidgetActionEvent) {
      final WidgetActionEvent actionEvent = (WidgetActionEvent) widgetEvent;
      // Only the action id "dismiss", in any letter case, is handled; other action events are
      // ignored.
      if ("dismiss".equalsIgnoreCase(actionEvent.actionId())) {
        // The dialog closes before the callback runs, so when onComplete(true, null) fires the
        // subscription and view have already been torn down and the emitter has completed.
        dismiss();

        if (actionEvent.callback() != null) {
          actionEvent.callback().onComplete(true, null);
        }
      }
    } else if (widgetEvent instanceof WidgetSizeChangedEvent) {
      final WidgetSizeChangedEvent sizeChangeEvent = (WidgetSizeChangedEvent) widgetEvent;
      // The height applied to the view is derived from getHeight, converted from dp to pixels.
      Float reportedHeight = sizeChangeEvent.getHeight();
      // A size event without a height leaves the current layout untouched.
      if (reportedHeight != null) {
        final int height = WidgetKitUtils.dpToPx(context, reportedHeight);
        widgetView.setLayoutParams(new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            height
        ));
      }
    }
  }

  public void onShow(@NonNull final DialogInterface dialog) {
    // The behaviour is fetched when the dialog shows, using the same sheet container id as in
    // setUp; if that view is missing no callback is installed.
    View bottomSheet = findViewById(R.id.design_bottom_sheet);
    if (bottomSheet != null) {
      final BottomSheetBehavior behaviour = BottomSheetBehavior.from(bottomSheet);
      BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull final View view, final int i) {
          // Sliding the sheet fully away closes the dialog through the normal dismiss path, which
          // also emits the close event.
          if (i == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.dismiss();
          }
          // Any drag immediately requests the expanded state, so the sheet is pushed back to full
          // height instead of following the finger.
          if (i == BottomSheetBehavior.STATE_DRAGGING) {
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
          }
        }

        @Override
        public void onSlide(@NonNull final View view, final float v) {
          //Nothing to do
        }
      };
      behaviour.setBottomSheetCallback(callback);
    }
  }

  @Override
  public void dismiss() {
    super.dismiss();

    // Disposing first stops further widget events from reaching handleWidgetEvent during teardown.
    _widgetDisposable.dispose();
    _widgetView.destroy();

    // If the emitter was disposed by its subscriber, nothing is sent; otherwise the subscriber
    // gets the closed widget view once, then completion.
    if (!_emitter.isDisposed()) {
      _emitter.onNext(WidgetShowEvent.create(_widgetView));
      _emitter.onComplete();
    }
  }

  @Override
  @NonNull
  public WidgetView getWidgetView() {
    return _widgetView;
  }
}
