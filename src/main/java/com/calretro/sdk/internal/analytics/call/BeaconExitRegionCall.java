/*
 * Reports leaving a beacon region as a PostCall tagged "BX" to the beacon endpoint. The session id
 * goes into the query through addParams, and the event details go into the JSON body through
 * addToBody.
 */
package com.calretro.sdk.internal.analytics.call;

import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.analytics.request.BeaconExitRegionRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.calretro.sdk.analytics.ShinyBeaconRegion;
import com.calretro.sdk.internal.utils.Utils;

/**
 * Sends the beacon region left.
 */
public class BeaconExitRegionCall extends PostCall {

    private final BeaconExitRegionRequest mRequest;

    public BeaconExitRegionCall(AgentContext context, BeaconExitRegionRequest request) {
        super(context, "BX", context.getEndpointBag().getBeaconEndpoint());
        mRequest = request;
    }

    @Override
    protected void addParams() {
        mParams.put("SESSION", mAgentContext.getSessionId());
    }

    @Override
    protected void addToBody() throws JSONException {
        mBody.put("event", "exit");
        ShinyBeaconRegion region = mRequest.getRegion();
        // With no region the body still carries the event and the timestamp, only without the four
        // region fields.
        if (region != null) {
            mBody.put("identifier", region.getIdentifier());
            mBody.put("uuid", region.getUuid());
            mBody.put("major", region.getMajor());
            // JSONObject.put with a null value removes the key, so a region whose major or minor
            // is null leaves that field out of the body.
            mBody.put("minor", region.getMinor());
        }
        // The timestamp is taken when addToBody runs, not when the region was left.
        mBody.put("timestamp", Utils.getTimestamp());
    }
}
