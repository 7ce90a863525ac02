/*
 * AutoValue model of one auth status: an account event, a possibly null error and segmentation,
 * and a synthetic-refresh flag; toBuilder copies it into the generated builder.
 */
package it.mediaset.lab.sdk.internal.auth;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.SegmentationInfo;
import it.mediaset.lab.sdk.model.AccountEvent;
import it.mediaset.lab.sdk.model.UserEventException;

/** Result model. */
@AutoValue
abstract class AuthStatusResult {
    public abstract AccountEvent accountEvent();

    public abstract UserEventException userEventException();

    public abstract SegmentationInfo segmentationInfo();

    public abstract boolean forceSyntheticRefresh();

    public abstract AutoValue_AuthStatusResult.Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
    }
}
