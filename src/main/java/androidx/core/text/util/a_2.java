/*
 * Static helpers that read typed values from Android Bundles and Intents or build platform
 * constants. The six Bundle readers all use the key REQUEST_ARG_KEY and differ only in the dialog
 * Request class they ask for, so the caller must know which dialog stored the value. These
 * class-typed overloads return null when the key is absent or the value is not of the requested
 * class.
 */
package androidx.core.text.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.icu.text.DateFormat;
import android.os.Bundle;

import com.veldevik.tgcom.ui.common.dialog.dialogs.DisclaimerSystemDialog;
import com.veldevik.tgcom.ui.common.dialog.dialogs.FontSizeSystemDialog;
import com.veldevik.tgcom.ui.common.dialog.dialogs.NoBrowserSystemDialog;
import com.veldevik.tgcom.ui.common.dialog.dialogs.ReadLaterSystemActionDialog;
import com.veldevik.tgcom.ui.common.dialog.dialogs.ReadLaterSystemOpenDialog;
import com.veldevik.tgcom.ui.common.dialog.dialogs.RetryLoadingErrorFullScreenSystemDialog;

import it.mediaset.rtiuikitcore.inappupdate.AppUpdateDataInfoBundle;

import java.io.Serializable;

public abstract class a_2 {
    public static Serializable l(Bundle bundle) {
        return bundle.getSerializable("REQUEST_ARG_KEY", DisclaimerSystemDialog.Request.class);
    }

    public static Serializable x(Bundle bundle) {
        return bundle.getSerializable("REQUEST_ARG_KEY", FontSizeSystemDialog.Request.class);
    }

    public static Serializable A(Bundle bundle) {
        return bundle.getSerializable("REQUEST_ARG_KEY", NoBrowserSystemDialog.Request.class);
    }

    public static Serializable B(Bundle bundle) {
        return bundle.getSerializable("REQUEST_ARG_KEY", ReadLaterSystemActionDialog.Request.class);
    }

    public static Serializable C(Bundle bundle) {
        return bundle.getSerializable("REQUEST_ARG_KEY", ReadLaterSystemOpenDialog.Request.class);
    }

    public static Serializable D(Bundle bundle) {
        return bundle.getSerializable("REQUEST_ARG_KEY", RetryLoadingErrorFullScreenSystemDialog.Request.class);
    }

    /**
     * Reads the extra under info_update_bundle_key as an AppUpdateDataInfoBundle, or null when it
     * is missing or of another type.
     */
    public static Object n(Intent intent) {
        return intent.getParcelableExtra("info_update_bundle_key", AppUpdateDataInfoBundle.class);
    }

    /**
     * A flags value of 0 requests no extra resolve options.
     */
    public static PackageManager.ResolveInfoFlags f() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    /**
     * Returns the position of HOUR_CYCLE_24 within its enum, not a number of hours.
     */
    public static int b() {
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }
}
