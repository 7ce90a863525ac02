/*
 * Supplies an advertising id string without exposing which service reads it.
 */
package it.mediaset.lab.sdk.internal;

public interface IAdvertisingIdClientInfo {

  String getId();
}
