/*
 * Value implementation of GenericAPIGWResponse, the gateway reply envelope. It holds optional
 * service, time and tid strings, an isOk flag, an optional ErrorResult and an optional raw
 * JsonObject payload. Only isOk is a primitive, so it always has a value; every other field may be
 * null, and equals, hashCode and toString check each one for null.
 */
package it.mediaset.lab.ovp.kit.internal.apigw;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

@SuppressWarnings("auto")
final class AutoValue_GenericAPIGWResponse extends GenericAPIGWResponse {

    private final String service;
    private final String time;
    private final String tid;
    private final boolean isOk;
    private final ErrorResult error;
    /**
     * The payload is kept as an untyped Gson JsonObject, so this class needs no knowledge of its
     * shape; equality compares it by content through JsonObject.equals.
     */
    private final JsonObject response;

    public AutoValue_GenericAPIGWResponse(
            @Nullable String service,
            @Nullable String time,
            @Nullable String tid,
            boolean isOk,
            @Nullable ErrorResult error,
            @Nullable JsonObject response) {
        this.service = service;
        this.time = time;
        this.tid = tid;
        this.isOk = isOk;
        this.error = error;
        this.response = response;
    }

    @Override
    @Nullable
    public String service() {
        return service;
    }

    @Override
    @Nullable
    public String time() {
        return time;
    }

    @Override
    @Nullable
    public String tid() {
        return tid;
    }

    @Override
    public boolean isOk() {
        return isOk;
    }

    @Override
    @Nullable
    public ErrorResult error() {
        return error;
    }

    @Override
    @Nullable
    public JsonObject response() {
        return response;
    }

    @Override
    public String toString() {
        return "GenericAPIGWResponse{"
                + "service=" + service
                + ", time=" + time
                + ", tid=" + tid
                + ", isOk=" + isOk
                + ", error=" + error
                + ", response=" + response
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GenericAPIGWResponse) {
            GenericAPIGWResponse that = (GenericAPIGWResponse) o;
            // isOk is compared with ==, and error goes through ErrorResult.equals, so two
            // envelopes whose errors have equal field values match.
            return (this.service == null ? that.service() == null : this.service.equals(that.service()))
                    && (this.time == null ? that.time() == null : this.time.equals(that.time()))
                    && (this.tid == null ? that.tid() == null : this.tid.equals(that.tid()))
                    && (this.isOk == that.isOk())
                    && (this.error == null ? that.error() == null : this.error.equals(that.error()))
                    && (this.response == null ? that.response() == null : this.response.equals(that.response()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (service == null) ? 0 : service.hashCode();
        h$ *= 1000003;
        h$ ^= (time == null) ? 0 : time.hashCode();
        h$ *= 1000003;
        h$ ^= (tid == null) ? 0 : tid.hashCode();
        h$ *= 1000003;
        // The flag adds 1231 for true and 1237 for false, the values Boolean.hashCode uses, so it
        // changes the hash even when every other field is null.
        h$ ^= isOk ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (error == null) ? 0 : error.hashCode();
        h$ *= 1000003;
        h$ ^= (response == null) ? 0 : response.hashCode();
        return h$;
    }
}
