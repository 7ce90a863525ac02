/*
 * Declares the fields that API gateway replies share: optional service, time and tid strings, a
 * success flag and an optional error.
 */
package it.mediaset.lab.ovp.kit.internal.apigw;

import androidx.annotation.Nullable;

public abstract class BaseAPIGWResponse {

    @Nullable public abstract String service();

    @Nullable public abstract String time();

    @Nullable public abstract String tid();

    public abstract boolean isOk();

    @Nullable public abstract ErrorResult error();
}
