/*
 * Media3 DRM callback that answers key and provisioning requests synchronously on the thread that
 * calls it. For a key request it fetches the current token and runs it through a
 * CaldalinRxDispatcher step. It then applies LicenseRequestFunction kind 2, which sends the
 * license request through widevineClient. Provisioning requests go straight to the provisioning
 * URL through the plain OkHttp client.
 */
package it.mediaset.lab.core.player.internal;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.MediaDrmCallback;
import androidx.media3.exoplayer.drm.MediaDrmCallbackException;

import io.reactivex.Single;

import it.mediaset.lab.analytics.kit.caldalin.CaldalinRxDispatcher;
import it.mediaset.lab.sdk.RTILabSDK;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

class ThePlatformMediaDrmCallback implements MediaDrmCallback {

    public final OkHttpClient client;
    public final ThePlatformWidevineClient widevineClient;
    public final String licenseUrl;
    public final String contentId;

    public ThePlatformMediaDrmCallback(OkHttpClient client, final ThePlatformWidevineClient widevineClient, String contentId, String licenseUrl) {
        this.client = client;
        this.widevineClient = widevineClient;
        this.contentId = contentId;
        this.licenseUrl = licenseUrl;
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest keyReq) {
        // Blocks the calling DRM thread until the token and the license response arrive.
        Single single = RTILabSDK.getInstance().rtiLabContext.fetchToken(null).map(new CaldalinRxDispatcher(12));

        // contentId and licenseUrl are passed as f2 and f3 of the function. Any error still
        // present after its retry makes blockingGet throw out of this method to the DRM caller.
        return (byte[]) single.map(new LicenseRequestFunction(2, widevineClient, contentId, licenseUrl, keyReq)).blockingGet();
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) {
        try {
            String provisionUrl = request.getDefaultUrl();
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            String jsonString = new String(request.getData());
            // The request data is appended raw, without URL encoding, as the signedRequest query
            // parameter.
            provisionUrl += ("&signedRequest=" + jsonString);
            Request provisionRequest = new Request.Builder()
                    .url(provisionUrl)
                    .post(RequestBody.create(new byte[0], null))
                    .build();
            Response response = client.newCall(provisionRequest).execute();
            // A non-successful status throws here. The catch below turns this and every other
            // exception into an empty byte array, so callers never see an exception from
            // provisioning.
            if (!response.isSuccessful()) {
                Uri uri = Uri.parse(response.request().url().toString());

                DataSpec dataSpec = new DataSpec
                        .Builder()
                        .setUri(uri)
                        .build();

                Map<String, List<String>> requestHeaders = response.request().headers().toMultimap();
                // A body with unknown length reports -1 from contentLength.
                long responseLength = response.body() != null ? response.body().contentLength() : 0L;
                throw new MediaDrmCallbackException(dataSpec, uri, requestHeaders, responseLength, new Exception("DRM license error"));
            }
            return response.body() != null ? response.body().bytes() : new byte[0];
        } catch (Exception e) {
            return new byte[0];
        }
    }
}
