/*
 * A single RxJava Cancellable whose undo action is chosen by kind. Kind 0 cancels an OkHttp call,
 * and kinds 1 and 2 dismiss one of two widget containers. Any other kind unregisters an
 * ApplicationMonitor's component callbacks from that monitor's context.
 */
package it.mediaset.lab.login.kit.internal;

import com.welredor.android.appstate.ApplicationMonitor;

import io.reactivex.functions.Cancellable;

import it.mediaset.lab.widget.kit.internal.BottomSheetDialogWidgetContainer;
import it.mediaset.lab.widget.kit.internal.LayoutWidgetContainer;

import okhttp3.Call;

public final class CancelHandler implements Cancellable {

  public final int kind;
  public final Object target;

  public CancelHandler(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void cancel() {
    // kind must match the runtime class of target. A mismatch only shows up as a
    // ClassCastException when cancel runs.
    switch (this.kind) {
      case 0:
        ((Call) this.target).cancel();
        return;
      case 1:
        ((BottomSheetDialogWidgetContainer) target).dismiss();
        return;
      case 2:
        ((LayoutWidgetContainer) target).dismiss();
        return;
      // Every kind other than 0, 1 or 2 lands here, so target must then be an ApplicationMonitor.
      default:
        ApplicationMonitor applicationMonitor = (ApplicationMonitor) target;
        applicationMonitor.context.unregisterComponentCallbacks(applicationMonitor.callbacks);
        return;
    }
  }
}
