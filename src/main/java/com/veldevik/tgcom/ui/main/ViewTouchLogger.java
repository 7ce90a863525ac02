/*
 * Builds touch-event log lines on demand for a captured View, with classId choosing which event
 * label comes before the view's string form.
 */
package com.veldevik.tgcom.ui.main;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ViewTouchLogger implements Function0 {
    public final int classId;
    public final View view;

    public ViewTouchLogger(View view, int classId) {
        this.classId = classId;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return "ACTION - " + this.view;
            case 1:
                return "ACTION_UP - " + this.view;
            default:
                // Ids 2 and above mark an ACTION_UP inside the minimum tappable area, and a null
                // view prints as "null".
                return "ACTION_UP - inside minimum tappable area, " + this.view;
        }
    }
}
