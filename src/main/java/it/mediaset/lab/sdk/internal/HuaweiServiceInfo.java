/*
 * Reports whether HMS services are usable for a given Android Context.
 */
package it.mediaset.lab.sdk.internal;

import android.content.Context;

public interface HuaweiServiceInfo {

  boolean isHmsServiceAvailable(Context context);
}
