/*
 * Removes one fixed set of keys through a SharedPreferences editor and commits it, returning the
 * Boolean result of commit(); the type given at construction picks which key set is removed.
 */
package it.mediaset.lab.sdk.internal.auth;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class ClearEditorTask implements Callable {

  public final int type;

  /**
   * The caller supplies this editor; commit() in call() also saves any other edits already staged
   * on it.
   */
  public final SharedPreferences.Editor editor;

  public ClearEditorTask(SharedPreferences.Editor editor, int type) {
    this.type = type;
    this.editor = editor;
  }

  @Override // java.util.concurrent.Callable
  public final Object call() {
    // Type 0 clears the stored token state, any other type the additional user data.
    return this.type != 0
        ? this.editor.remove("additionalUserData").remove("additionalUserDataTimestamp").commit()
        : this.editor
            .remove("clientId")
            .remove("userUID")
            .remove("sid")
            .remove("beToken")
            .remove("adminBeToken")
            .remove("beTokenDuration")
            .remove("personaId")
            .remove("persona")
            .remove("personas")
            .remove("caToken")
            .commit();
  }
}
