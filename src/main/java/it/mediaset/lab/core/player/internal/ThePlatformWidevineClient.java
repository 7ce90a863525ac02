/*
 * Builds Widevine license requests and decodes their responses. createLicenseRequest wraps the
 * release id and the Base64 challenge in a JSON envelope. buildRequest posts that JSON with the
 * token and an account query parameter to a fixed HTTPS endpoint. parseLicense pulls the Base64
 * license out of the reply and returns its bytes. The nested exception is an inner class, so it is
 * created through a client instance, as the response mapper does.
 */
package it.mediaset.lab.core.player.internal;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ThePlatformWidevineClient {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public final OkHttpClient httpClient;
    public final String userAgent;
    public final Gson gson;

    public ThePlatformWidevineClient(OkHttpClient httpClient, String userAgent) {
        this.httpClient = httpClient;
        this.userAgent = userAgent;
        this.gson = new Gson();
    }

    /**
     * The account parameter is a fixed URL prefix followed by releasePid. The returned builder
     * still needs build() before the request can be executed.
     */
    public final Request.Builder buildRequest(String releasePid, String token, JsonObject drmRequestJson) {
        Request.Builder builder = new Request.Builder()
                .url(new HttpUrl.Builder()
                        .scheme("https")
                        .host("widevine.entitlement.theplatform.eu")
                        .encodedPath("/wv/web/ModularDrm")
                        .addQueryParameter("form", "json")
                        .addQueryParameter("schema", "1.0")
                        .addQueryParameter("httpError", "true")
                        .addQueryParameter("token", token)
                        .addQueryParameter("account", "http://access.auth.theplatform.com/data/Account/" + releasePid)
                        .build()
                );
        RequestBody postBody = RequestBody.create(JSON_MEDIA_TYPE, gson.toJson(drmRequestJson));
        builder = builder.post(postBody);
        String userAgent = this.userAgent;
        // The User-Agent header is set only when one was given; a null or empty value leaves
        // OkHttp's default in place.
        if (!TextUtils.isEmpty(userAgent)) {
            builder.header("User-Agent", userAgent);
        }
        return builder;
    }

    public static JsonObject createLicenseRequest(String releasePid, byte[] challenge) {
        JsonObject config = new JsonObject();
        config.addProperty("releasePid", releasePid);
        // NO_WRAP keeps the encoded challenge on one line, with no inserted line breaks.
        config.addProperty("widevineChallenge", Base64.encodeToString(challenge, Base64.NO_WRAP));
        JsonObject data = new JsonObject();
        data.add("getWidevineLicense", config);
        return data;
    }

    public final byte[] parseLicense(Response response) {
        JsonObject licenseJsonObject = gson.fromJson(response.body().charStream(), JsonObject.class);
        // Expects a getWidevineLicenseResponse object holding a string license. If either key is
        // missing, the chained calls throw instead of returning null.
        String license = licenseJsonObject.get("getWidevineLicenseResponse").getAsJsonObject().get("license").getAsString();

        if (license == null) {
            return null;
        }

        try {
            // Text that is not valid Base64 is logged and yields null instead of an exception.
            return Base64.decode(license, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return null;
    }

    @SuppressWarnings("serial")
    public class UnauthorizedDrmInternalException extends Exception {

    }
}
