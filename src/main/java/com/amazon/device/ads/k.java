/*
 * Runnable for a DTBAdRequest chosen by code a: code 0 only dereferences the request, and any
 * other code calls e on it and discards any Exception that e throws.
 */
package com.amazon.device.ads;

public final class k implements Runnable {
    public final int a;
    public final DTBAdRequest b;

    public k(DTBAdRequest dTBAdRequest, int i) {
        this.a = i;
        this.b = dTBAdRequest;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                this.b.getClass();
                return;
            default:
                DTBAdRequest dTBAdRequest = this.b;
                try {
                    dTBAdRequest.e();
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }
}
