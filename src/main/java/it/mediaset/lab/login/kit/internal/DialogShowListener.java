/*
 * Routes a dialog's show callback by kind. Kind 0 hands the dialog, cast to AlertDialog, to
 * LoginKitUtils.onDebugDialogShow, and every other kind forwards to the dialog's own onShow as a
 * BottomSheetDialogWidgetContainer.
 */
package it.mediaset.lab.login.kit.internal;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import it.mediaset.lab.widget.kit.internal.BottomSheetDialogWidgetContainer;

public final class DialogShowListener implements DialogInterface.OnShowListener {

  public final int kind;
  public final AppCompatDialog dialog;

  public DialogShowListener(AppCompatDialog dialog, int kind) {
    this.kind = kind;
    this.dialog = dialog;
  }

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    switch (this.kind) {
      case 0:
        LoginKitUtils.onDebugDialogShow((AlertDialog) this.dialog, dialogInterface);
        return;
      // This cast throws ClassCastException unless the stored dialog really is a
      // BottomSheetDialogWidgetContainer.
      default:
        ((BottomSheetDialogWidgetContainer) this.dialog).onShow(dialogInterface);
        return;
    }
  }
}
