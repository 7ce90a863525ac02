/*
 * Generic interface over key type K and value type V that declares no methods.
 */
package it.mediaset.lab.sdk.internal;

public interface RxCache <K, V> {
}
