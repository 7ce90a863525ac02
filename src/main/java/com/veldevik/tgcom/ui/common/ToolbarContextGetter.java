/*
 * Lazily returns the Context of the stored FrameLayout, read through getContext when invoke()
 * runs.
 */
package com.veldevik.tgcom.ui.common;

import android.view.View;
import android.widget.FrameLayout;


import kotlin.jvm.functions.Function0;

public final class ToolbarContextGetter implements Function0 {
    public final int kind;
    public final FrameLayout layout;

    public ToolbarContextGetter(FrameLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final Object invoke() {
        View view = this.layout;
        // Both branches call getContext on the same view, so kind does not affect the result.
        switch (this.kind) {
            case 0:
                return view.getContext();
            default:
                return view.getContext();
        }
    }
}
