/*
 * Lazily builds one shared DeviceIdProvider; synchronizing the getter stops concurrent first calls
 * from creating two.
 */
package it.mediaset.lab.sdk.internal;

public class DeviceIdProviderFactory {

  public static volatile IDeviceIdProvider instance;

  public static synchronized IDeviceIdProvider getInstance() {
    if (instance == null) {
      instance = new DeviceIdProvider();
    }
    return instance;
  }
}
