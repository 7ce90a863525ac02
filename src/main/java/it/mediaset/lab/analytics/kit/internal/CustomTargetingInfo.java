/*
 * Abstract value pairing a key string with a Single of data; AutoValue_CustomTargetingInfo
 * implements it.
 */
package it.mediaset.lab.analytics.kit.internal;

import com.google.auto.value.AutoValue;

import io.reactivex.Single;

@AutoValue
abstract class CustomTargetingInfo {
    public abstract Single dataSingle();

    public abstract String key();

    public CustomTargetingInfo() {}
}
