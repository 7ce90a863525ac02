/*
 * Removes one stored key through the given editor and commits at once, returning commit's Boolean
 * result; mode 0 removes verifyLoginCache and any other mode removes user.
 */
package it.mediaset.lab.login.kit;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PrefsRemoveTask implements Callable {

    public final int mode;
    public final SharedPreferences.Editor editor;

    public PrefsRemoveTask(SharedPreferences.Editor editor, int mode) {
        this.mode = mode;
        this.editor = editor;
    }

    @Override
    public Object call() {
        switch (mode) {
            case 0: return editor.remove("verifyLoginCache").commit();
            default: return editor.remove("user").commit();
        }
    }
}
