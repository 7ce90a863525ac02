/*
 * Runnable that applies one view action to a DTBAdMRAIDBannerController, chosen by the integer
 * code a; c_2 posts it with Handler delays after a close animation. Codes 1, 3 and any code
 * outside 0 to 7 load "about:blank" into the controller's view o and then send "unload" through g.
 * Codes 2 and 4 call o.a(true), and code 6 shows or hides the view b from flag c.
 */
package com.amazon.device.ads;

import java.util.ArrayList;

public final class a_2 implements Runnable {
    public final int a;
    public final DTBAdMRAIDBannerController b;

    public a_2(DTBAdMRAIDBannerController dTBAdMRAIDBannerController, int i) {
        this.a = i;
        this.b = dTBAdMRAIDBannerController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.a;
        DTBAdMRAIDBannerController dTBAdMRAIDBannerController = this.b;
        switch (i) {
            case 0:
                ArrayList arrayList = DTBAdMRAIDBannerController.A;
                dTBAdMRAIDBannerController.getClass();
                throw null;
            case 1:
                ArrayList arrayList2 = DTBAdMRAIDBannerController.A;
                dTBAdMRAIDBannerController.o.loadUrl("about:blank");
                dTBAdMRAIDBannerController.g("unload");
                return;
            case 2:
                ArrayList arrayList3 = DTBAdMRAIDBannerController.A;
                dTBAdMRAIDBannerController.o.a(true);
                return;
            case 3:
                ArrayList arrayList4 = DTBAdMRAIDBannerController.A;
                dTBAdMRAIDBannerController.o.loadUrl("about:blank");
                dTBAdMRAIDBannerController.g("unload");
                return;
            case 4:
                ArrayList arrayList5 = DTBAdMRAIDBannerController.A;
                dTBAdMRAIDBannerController.o.a(true);
                return;
            case 5:
                ArrayList arrayList6 = DTBAdMRAIDBannerController.A;
                dTBAdMRAIDBannerController.getClass();
                throw null;
            case 6:
                ArrayList arrayList7 = DTBAdMRAIDBannerController.A;
                // A value of 4 is View.INVISIBLE, which keeps b's layout space, and 0 is
                // View.VISIBLE.
                dTBAdMRAIDBannerController.b.setVisibility(dTBAdMRAIDBannerController.c ? 4 : 0);
                return;
            case 7:
                ArrayList arrayList8 = DTBAdMRAIDBannerController.A;
                dTBAdMRAIDBannerController.getClass();
                throw null;
            default:
                ArrayList arrayList9 = DTBAdMRAIDBannerController.A;
                dTBAdMRAIDBannerController.o.loadUrl("about:blank");
                dTBAdMRAIDBannerController.g("unload");
                return;
        }
    }
}
