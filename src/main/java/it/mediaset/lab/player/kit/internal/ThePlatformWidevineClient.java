/*
 * Fetches a Widevine DRM license. getLicense posts JSON holding the release pid and the base64 key
 * request to a license URL built from the manifest host, account and CTS token, then decodes the
 * base64 license from the JSON reply. A 401 or 422 reply becomes a private exception. The error
 * handler catches that exception, asks the SDK context for a refreshed token state and repeats the
 * request once through getLicenseWithNewToken. Other HTTP failures are reported to
 * NetworkEventListener and surface as BackendException.
 */
package it.mediaset.lab.player.kit.internal;

import static java.lang.String.format;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import it.mediaset.lab.player.kit.DrmException;
import it.mediaset.lab.sdk.BackendException;
import it.mediaset.lab.sdk.NotAuthenticatedException;
import it.mediaset.lab.sdk.RTILabSDK;
import it.mediaset.lab.sdk.SdkUtils;
import it.mediaset.lab.sdk.TokenState;
import it.mediaset.lab.sdk.internal.NetworkEventListener;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ThePlatformWidevineClient {

  /**
   * OkHttp encodes the request body in the charset declared here, so the Gson text is sent as
   * UTF-8.
   */
  private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

  final OkHttpClient client;
  final Gson gson;
  final String userAgent;

  public ThePlatformWidevineClient(OkHttpClient client, String userAgent) {
    this.client = client;
    this.userAgent = userAgent;
    this.gson = new Gson();
  }

  public Single<byte[]> getLicense(HttpUrl manifestUrl, String releasePid, String accountId, TokenState tokenState, byte[] keyRequestData) {
    // The URL and body are built eagerly, when getLicense is called and before anyone subscribes,
    // using the CTS token the caller already holds.
    Request request = createRequestBuilder(manifestUrl, accountId, tokenState.tokenData().ctsToken(), addPropertyToRequest(releasePid, keyRequestData)).build();
    // The anonymous functions need this reference to create the inner exception, which requires an
    // enclosing instance, and to call the retry path.
    final ThePlatformWidevineClient instance = this;
    return SdkUtils.getOkHttpResponseAsync(this.client, request)
        .map(new Function<Response, byte[]>() {
          @Override
          public byte[] apply(@NonNull Response response) throws Exception {
            // The finally block closes the response on every outcome, including parse failures,
            // which releases its connection.
            try {
              if (!response.isSuccessful()) {
                // 401 and 422 count as token rejections: they are not reported and are sent to the
                // retry in onErrorResumeNext.
                if (response.code() == 401 || response.code() == 422) {
                  throw instance.new UnauthorizedDrmInternalException();
                }
                // Every other non-2xx code is reported first and then raised with the CTS-DRM-
                // prefix; for example, a 500 gives the code string HTTP500.
                NetworkEventListener.reportHttpError(response);
                throw new BackendException("HTTP" + response.code(), response.message(), response.code(),
                    "CTS-DRM-");
              }

              return parseWidevineLicenseResponse(response);
            } finally {
              response.close();
            }
          }
        }) .onErrorResumeNext(new Function<Throwable, SingleSource<? extends byte[]>>() {
          @Override
          public SingleSource<? extends byte[]> apply(@NonNull Throwable throwable) throws Exception {
            // Only the token exception triggers a refresh; network, backend and parse errors pass
            // through unchanged.
            if (throwable instanceof ThePlatformWidevineClient.UnauthorizedDrmInternalException)
              return instance.getLicenseWithNewToken(manifestUrl, releasePid, accountId, keyRequestData, tokenState);

            return Single.error(throwable);
          }
        });
  }

  /**
   * Expects a body of the form {getWidevineLicenseResponse:{license:<base64>}}. If a member is
   * missing, the call chain throws, and the Single emits that as an error.
   */
  private byte[] parseWidevineLicenseResponse(Response response) {
    JsonObject jsonResponse = gson.fromJson(response.body().charStream(), JsonObject.class);
    final String base64License = jsonResponse.get("getWidevineLicenseResponse").getAsJsonObject().get("license").getAsString();
    return Base64.decode(base64License, Base64.NO_WRAP);
  }

  /**
   * Builds {getWidevineLicense:{releasePid, widevineChallenge}}, where the challenge is the key
   * request bytes in base64 with no line breaks.
   */
  private JsonObject addPropertyToRequest(String releasePid, byte[] keyRequestData) {
    JsonObject requestPayload = new JsonObject();
    requestPayload.addProperty("releasePid", releasePid);
    requestPayload.addProperty("widevineChallenge", Base64.encodeToString(keyRequestData, Base64.NO_WRAP));
    JsonObject requestObject = new JsonObject();
    requestObject.add("getWidevineLicense", requestPayload);
    return requestObject;
  }

  /**
   * The token and account travel as URL query parameters; the only header set here is User-Agent.
   */
  private Request.Builder createRequestBuilder(HttpUrl manifestUrl, String accountId, String ctsToken, JsonObject requestObject) {
    HttpUrl licenseUrl = buildLicenseServerUrl(manifestUrl, accountId, ctsToken);

    Request.Builder builder = new Request.Builder()
        .url(licenseUrl)
        .post(RequestBody.create(JSON_MEDIA_TYPE, gson.toJson(requestObject)));

    // When the user agent is null or empty, no User-Agent header is added here.
    if (!TextUtils.isEmpty(userAgent))
      builder.header("User-Agent", userAgent);
    return builder;
  }

  /**
   * Retry path: it gets a token state from the SDK context based on the stale one, then sends the
   * same payload with the new CTS token. Any failure here, 401 included, is reported and raised as
   * BackendException, so no second retry happens.
   */
  private Single<byte[]> getLicenseWithNewToken(final HttpUrl manifestUrl, final String releasePid, final String accountId, final byte[] keyRequestData, final TokenState tokenState) {
    final OkHttpClient client = this.client;
    final ThePlatformWidevineClient instance = this;
    return RTILabSDK.getRTILabContext().tokenState(tokenState)
        .flatMap(new Function<TokenState, SingleSource<byte[]>>() {
          @Override
          public SingleSource<byte[]> apply(@NonNull TokenState tokenState) throws Exception {
            // If no usable token comes back, no request is sent; the Single fails with
            // DrmException wrapping NotAuthenticatedException.
            if (tokenState == null || tokenState.tokenData() == null || TextUtils.isEmpty(tokenState.tokenData().ctsToken())) {
              throw new DrmException(new NotAuthenticatedException());
            }

            Request requestWithNewToken = instance.createRequestBuilder(manifestUrl, accountId, tokenState.tokenData().ctsToken(),
                    instance.addPropertyToRequest(releasePid, keyRequestData))
                    .build();

            return SdkUtils.getOkHttpResponseAsync(client, requestWithNewToken)
                .map(new Function<Response, byte[]>() {
                  @Override
                  public byte[] apply(@NonNull Response response) throws Exception {
                    try {
                      if (!response.isSuccessful()) {
                        NetworkEventListener.reportHttpError(response);
                        throw new BackendException("HTTP" + response.code(), response.message(), response.code(),
                            "CTS-DRM-");
                      }
                      return instance.parseWidevineLicenseResponse(response);
                    } finally {
                      response.close();
                    }
                  }
                });
          }
        });
  }

  static HttpUrl buildLicenseServerUrl(HttpUrl manifestUrl, String accountId, String ctsToken) {
    // The domain follows the manifest host: a manifest on cdn.example.com picks theplatform.com,
    // and any other ending, such as .it, picks theplatform.eu. addQueryParameter percent-encodes
    // the token and the account URI built from accountId.
    String tpServer = manifestUrl.host().endsWith(".com") ? "com" : "eu";
    return new HttpUrl.Builder()
        .scheme("https")
        .host(format("widevine.entitlement.theplatform.%s", tpServer))
        .encodedPath("/wv/web/ModularDrm")
        .addQueryParameter("form", "json")
        .addQueryParameter("schema", "1.0")
        .addQueryParameter("httpError", "true")
        .addQueryParameter("token", ctsToken)
        .addQueryParameter("account", format("http://access.auth.theplatform.com/data/Account/%s", accountId))
        .build();
  }

  /**
   * Signals a 401 or 422 license response, so that the request is retried with a refreshed token.
   */
  private class UnauthorizedDrmInternalException extends Exception {
  }

}
