/*
 * Declares the kit's configuration as an AutoValue type with no properties of its own beyond
 * RTILabBaseKitConfig, and an empty builder class.
 */
package it.mediaset.lab.huawei.kit;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.RTILabBaseKitConfig;
import it.mediaset.lab.sdk.internal.annotation.AutoGson;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

/**
 * Configuration class for RTILabHuaweiKit.
 */
@AutoValue
@AutoValue.CopyAnnotations
@StrictClass
@AutoGson
public abstract class RTILabHuaweiKitConfig extends RTILabBaseKitConfig {

    @AutoValue.Builder
    public abstract static class Builder {}

    /**
     * Builders come from the nested Builder of the concrete AutoValue_RTILabHuaweiKitConfig
     * subclass.
     */
    public static Builder builder() {
        return new AutoValue_RTILabHuaweiKitConfig.Builder();
    }
}
