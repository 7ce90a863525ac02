/*
 * Touch listener for a DTBAdMRAIDController with two behaviours chosen by code a. Code 0 consumes
 * every event; on ACTION_DOWN (action 0) it runs "window.mraid.close();" through i, removes the
 * touched view from its parent and clears b. Any other code calls f on the controller for
 * ACTION_DOWN and consumes only that event.
 */
package com.amazon.device.ads;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public final class i implements View.OnTouchListener {
    public final int a;
    public final DTBAdMRAIDController b;

    public i(DTBAdMRAIDController dTBAdMRAIDController, int i) {
        this.a = i;
        this.b = dTBAdMRAIDController;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.a;
        boolean z = true;
        DTBAdMRAIDController dTBAdMRAIDController = this.b;
        switch (i) {
            case 0:
                int i2 = DTBAdMRAIDController.p;
                dTBAdMRAIDController.getClass();
                if (motionEvent.getAction() == 0) {
                    dTBAdMRAIDController.i("window.mraid.close();");
                    ((ViewGroup) view.getParent()).removeView(view);
                    dTBAdMRAIDController.b = null;
                }
                return true;
            default:
                // This cast throws ClassCastException when the listener was built with a
                // controller that is not a DTBAdMRAIDExpandedController and a code other than 0.
                DTBAdMRAIDExpandedController dTBAdMRAIDExpandedController = (DTBAdMRAIDExpandedController) dTBAdMRAIDController;
                int i3 = DTBAdMRAIDExpandedController.r;
                dTBAdMRAIDExpandedController.getClass();
                if (motionEvent.getAction() == 0) {
                    dTBAdMRAIDExpandedController.f();
                } else {
                    z = false;
                }
                return z;
        }
    }
}
