/*
 * Reports the beacons in range as a PostCall tagged "BR" to the beacon endpoint. The session id
 * goes into the query through addParams. addToBody writes one JSON object per beacon, in list
 * order, into a beacons array, followed by a timestamp taken at build time.
 */
package com.calretro.sdk.internal.analytics.call;

import com.calretro.sdk.internal.analytics.AgentContext;
import com.calretro.sdk.internal.analytics.request.BeaconRangedRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.calretro.sdk.analytics.ShinyBeacon;
import com.calretro.sdk.internal.utils.Utils;

/**
 * Sends the beacons in range.
 */
public class BeaconRangedCall extends PostCall {

    private final BeaconRangedRequest mRequest;

    public BeaconRangedCall(AgentContext context, BeaconRangedRequest request) {
        super(context, "BR", context.getEndpointBag().getBeaconEndpoint());
        mRequest = request;
    }

    @Override
    protected void addParams() {
        mParams.put("SESSION", mAgentContext.getSessionId());
    }

    @Override
    protected void addToBody() throws JSONException {
        // The array is created before the null check, so the body always has a beacons key, which
        // is an empty array when the list is null.
        JSONArray beacons = new JSONArray();
        if (mRequest.getBeacons() != null) {
            for (ShinyBeacon beacon : mRequest.getBeacons()) {
                JSONObject item = new JSONObject();
                item.put("uuid", beacon.getUuid());
                item.put("major", beacon.getMajor());
                item.put("minor", beacon.getMinor());
                item.put("rssi", beacon.getRssi());
                // JSONObject.put throws JSONException for a NaN or infinite double, and addToBody
                // passes that exception on.
                item.put("distance", beacon.getDistance());
                beacons.put(item);
            }
        }
        mBody.put("beacons", beacons);
        mBody.put("timestamp", Utils.getTimestamp());
    }
}
