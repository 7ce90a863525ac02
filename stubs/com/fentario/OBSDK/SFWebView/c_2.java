// Stand-in for the Outbrain SDK (com.fentario.OBSDK, not served by any registry; the tree holds only its
// Explore More view): an outlined helper of the SDK: d() gives the package-info
// flags (none) for PackageManager.getPackageInfo on API 33+.
package com.fentario.OBSDK.SFWebView;

import android.content.pm.PackageManager;

public final class c_2 {
    private c_2() {
    }

    public static PackageManager.PackageInfoFlags d() {
        return PackageManager.PackageInfoFlags.of(0);
    }
}
