/*
 * Turns an HTTP license response into raw license bytes through the client's parser, and closes
 * the response on every path. Mode 0 singles out 401 and 422 as an
 * UnauthorizedDrmInternalException, so that a later step can renew the token and retry. Any other
 * mode reports every failure and throws it as a BackendException.
 */
package it.mediaset.lab.core.player.internal;

import io.reactivex.functions.Function;

import it.mediaset.lab.sdk.BackendException;
import it.mediaset.lab.sdk.internal.NetworkEventListener;

import okhttp3.Response;

public final class LicenseResponseMapper implements Function<Response, byte[]> {

    /**
     * Selects the error policy: 0 picks the token-aware branch, and every other value falls
     * through to default.
     */
    public final int mode;
    public final ThePlatformWidevineClient client;

    public LicenseResponseMapper(ThePlatformWidevineClient client, int mode) {
        this.mode = mode;
        this.client = client;
    }

    @Override
    public byte[] apply(Response response) throws Exception {
        switch (mode) {
            case 0:
                // Mode 0 reports 401/422 as UnauthorizedDrmInternalException so the caller can renew the token
                try {
                    if (!response.isSuccessful()) {
                        if (response.code() != 401 && response.code() != 422) {
                            // Only non-auth failures are reported here, so a 401 or 422 reaches
                            // the caller without this report.
                            NetworkEventListener.reportHttpError(response);
                            throw new BackendException("HTTP" + response.code(), response.message(),
                                    response.code(), "CTS-DRM-");
                        }
                        throw client.new UnauthorizedDrmInternalException();
                    }
                    return client.parseLicense(response);
                } finally {
                    // The body is read only inside this try, so the finally block closes the
                    // response even when parsing or one of the throws above fails.
                    response.close();
                }
            default:
                try {
                    if (!response.isSuccessful()) {
                        NetworkEventListener.reportHttpError(response);
                        throw new BackendException("HTTP" + response.code(), response.message(),
                                response.code(), "CTS-DRM-");
                    }
                    return client.parseLicense(response);
                } finally {
                    response.close();
                }
        }
    }
}
