/*
 * Ad request result that passes the response JSON to AdRequestResult and adds a request id and a
 * boxed error code that may be null.
 */
package it.mediaset.lab.player.kit;

/**
 * Used as an AdRequestResult
 *
 */

class FWRequestResult extends AdRequestResult {
    public final String requestId;
    public final Integer errorCode;

    public FWRequestResult(String json, String requestId, Integer errorCode) {
        super(json);
        this.requestId = requestId;
        this.errorCode = errorCode;
    }
}
