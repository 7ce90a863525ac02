package it.mediaset.lab.sdk.internal;

/**
 * Reports whether the service can be used.
 */
public interface HuaweiServiceInfo {

  boolean isAvailable();
}
