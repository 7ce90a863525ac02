/*
 * Reads the advertising id from the device's secure system settings, and returns it only when ad
 * tracking is not limited.
 */
package it.mediaset.lab.sdk.internal;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

public class AmazonAdvertisingIdClientInfo implements IAdvertisingIdClientInfo {
  public final Context context;

  public AmazonAdvertisingIdClientInfo(Context context) {
    this.context = context;
  }

  @Override
  public final String getId() {
    String advertisingId = null;
    try {
      final ContentResolver cr = context.getContentResolver();
      // The id is read only when the limit setting is 0. Any other value, or a missing setting
      // caught below, leaves the result null.
      if (Settings.Secure.getInt(cr, "limit_ad_tracking") == 0) {
        advertisingId = Settings.Secure.getString(cr, "advertising_id");
      }

    } catch (Settings.SettingNotFoundException ignored) {
    }
    return advertisingId;
  }
}
