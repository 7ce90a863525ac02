/*
 * One RxJava Function whose kind selects the license request it performs for a Widevine key
 * request. f1 to f4 hold the client, the account id and release pid strings, and the challenge.
 * Kind 2 receives the current token state, posts the license request and maps the response. On
 * error it hands over to DrmRetryFunction, then blocks for the bytes. Kind 3 takes a refreshed
 * token state and returns the same request as an unblocked Single with no further fallback.
 */
package it.mediaset.lab.core.player.internal;

import android.text.TextUtils;

import androidx.media3.exoplayer.drm.ExoMediaDrm;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import it.mediaset.lab.sdk.NotAuthenticatedException;
import it.mediaset.lab.sdk.SdkUtils;
import it.mediaset.lab.sdk.internal.auth.TokenState;


/**
 * The app's merged lambdas of the DRM license requests (kinds 2, 3); the persona choice (kinds 5, 6)
 * stands inline in PersonaSelectionFunction.
 */
public final class LicenseRequestFunction implements Function {

    public final int kind;
    public final Object f1;
    public final Object f2;
    public final Object f3;
    public final Object f4;

    public LicenseRequestFunction(int kind, Object f1, Object f2, Object f3, Object f4) {
        this.kind = kind;
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
        this.f4 = f4;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // Each case casts f1 to f4 to the types its creator passed, so a mismatch between kind and
        // arguments shows up as a ClassCastException.
        switch (kind) {
            // The license for a key request, with the current token; an unauthorized answer refreshes the
            // token and asks once more (DrmRetryFunction). Blocks: the DRM callback runs on its own thread.
            case 2: {
                ThePlatformWidevineClient client = (ThePlatformWidevineClient) f1;
                String accountId = (String) f2;
                String releasePid = (String) f3;
                // In kind 2, f4 is the key request itself and its data is the challenge. Kind 3
                // receives that challenge already extracted as bytes.
                byte[] challenge = ((ExoMediaDrm.KeyRequest) f4).getData();
                TokenState tokenState = (TokenState) o;
                return SdkUtils.getOkHttpResponseAsync(client.httpClient,
                                client.buildRequest(accountId, tokenState.tokenData().beToken(),
                                        ThePlatformWidevineClient.createLicenseRequest(releasePid, challenge)).build())
                        .map(new LicenseResponseMapper(client, 0))
                        .onErrorResumeNext(new DrmRetryFunction(client, releasePid, accountId, challenge, tokenState))
                        .blockingGet();
            }
            // The license request again, with the refreshed token; no further retry.
            case 3: {
                ThePlatformWidevineClient client = (ThePlatformWidevineClient) f1;
                String accountId = (String) f2;
                String releasePid = (String) f3;
                byte[] challenge = (byte[]) f4;
                TokenState tokenState = (TokenState) o;
                // A missing token state, missing token data or empty beToken becomes a
                // NotAuthenticatedException Single, and no network call is made.
                if (tokenState == null || tokenState.tokenData() == null
                        || TextUtils.isEmpty(tokenState.tokenData().beToken())) {
                    return Single.error(new NotAuthenticatedException());
                }
                return SdkUtils.getOkHttpResponseAsync(client.httpClient,
                                client.buildRequest(accountId, tokenState.tokenData().beToken(),
                                        ThePlatformWidevineClient.createLicenseRequest(releasePid, challenge)).build())
                        .map(new LicenseResponseMapper(client, 1));
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
