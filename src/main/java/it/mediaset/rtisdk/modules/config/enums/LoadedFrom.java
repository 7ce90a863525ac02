/*
 * Where a configuration was loaded from, as passed to RTIConfigLocalListener.onLoaded.
 */
package it.mediaset.rtisdk.modules.config.enums;

public enum  LoadedFrom {
    ASSET,
    CACHE
}
