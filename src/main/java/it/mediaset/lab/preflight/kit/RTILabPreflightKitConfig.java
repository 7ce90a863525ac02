/*
 * Preflight kit configuration that adds no fields to the base config and has an empty Builder.
 */
package it.mediaset.lab.preflight.kit;

import it.mediaset.lab.sdk.internal.RTILabBaseKitConfig;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
public class RTILabPreflightKitConfig extends RTILabBaseKitConfig {

    public static final class Builder {

    }
}
