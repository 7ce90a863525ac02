/*
 * Turns a dialog's cancel callback into a call to LoginKitUtils.completeOnDialogCancel, passing
 * the stored CompletableEmitter and the cancelled dialog.
 */
package it.mediaset.lab.login.kit.internal;

import android.content.DialogInterface;

import io.reactivex.CompletableEmitter;

public final class CompletableCancelListener implements DialogInterface.OnCancelListener {

  public final CompletableEmitter emitter;

  public CompletableCancelListener(CompletableEmitter emitter) {
    this.emitter = emitter;
  }

  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    LoginKitUtils.completeOnDialogCancel(emitter, dialogInterface);
  }
}
