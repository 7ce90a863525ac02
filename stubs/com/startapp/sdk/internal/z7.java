// Stand-in for the Start.io ad SDK (com.startapp.sdk, not served by any registry): its (obfuscated) Google Mobile Ads mediation adapter
// initialiser; a(z7) starts it, a(z7, status) takes the Mobile Ads init result.
package com.startapp.sdk.internal;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class z7 {
    public boolean started;
    public InitializationStatus status;

    public static void a(z7 initializer) {
        initializer.started = true;
    }

    public static void a(z7 initializer, InitializationStatus status) {
        initializer.status = status;
    }
}
