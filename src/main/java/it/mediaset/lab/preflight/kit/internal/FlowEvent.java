/*
 * Event produced by a flow step, built through the two factory methods below.
 */
package it.mediaset.lab.preflight.kit.internal;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class FlowEvent {

    public enum Type {
        DID_SHOW,
        CLOSE,
        NEXT_STEP,
        PERMISSION_REQUEST,
        CONSENT_SET,
        ALREADY_GRANTED
    }

    /**
     * Carries the grant outcome together with a code; either may be null.
     */
    public static FlowEvent forPermissionRequest(Boolean granted, Integer code) {
        return new AutoValue_FlowEvent(
                Type.PERMISSION_REQUEST,
                code,
                granted
        );
    }

    /**
     * The code is always null; the result is true for ALREADY_GRANTED and null for every other
     * type.
     */
    public static FlowEvent forType(Type type) {
        return new AutoValue_FlowEvent(
                type,
                null,
                type == Type.ALREADY_GRANTED ? true : null
        );
    }

    public abstract Type getType();

    public abstract Integer getCode();

    public abstract Boolean getResult();
}
