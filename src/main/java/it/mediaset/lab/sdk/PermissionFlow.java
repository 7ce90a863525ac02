/*
 * Abstract value type for a permission result, either cast or bluetooth, with a granted flag;
 * create builds the concrete instance.
 */
package it.mediaset.lab.sdk;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PermissionFlow {
    public static PermissionFlow create(Identifier identifier, boolean isGranted) {
        return new AutoValue_PermissionFlow(identifier, isGranted);
    }
    public abstract Identifier getIdentifier();

    public abstract boolean isGranted();


    public enum Identifier {
        CAST,
        BLUETOOTH
    }
}
