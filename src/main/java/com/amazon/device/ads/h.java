/*
 * Runnable acting on a DTBAdMRAIDController by code a: code 0 hides view o when it is non-null,
 * and any other code loads "about:blank" into o with no null check, so o must be set in that case.
 */
package com.amazon.device.ads;

import android.view.View;

public final class h implements Runnable {
    public final int a;
    public final DTBAdMRAIDController b;

    public h(DTBAdMRAIDController dTBAdMRAIDController, int i) {
        this.a = i;
        this.b = dTBAdMRAIDController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                View view = this.b.o;
                if (view != null) {
                    // GONE, so the view also gives up its layout space.
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                this.b.o.loadUrl("about:blank");
                return;
        }
    }
}
