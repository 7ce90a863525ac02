// Stand-in for the IAB Open Measurement SDK partner build (com.iab.omid.library.startio, not served by
// any registry; the tree holds part of it):
// the UI mode service (to tell TVs apart).
package com.iab.omid.library.startio.utils;

import android.app.UiModeManager;

public final class UiModeStore {
    public static UiModeManager uiModeManager;

    private UiModeStore() {
    }
}
