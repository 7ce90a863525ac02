package it.mediaset.lab.core.player.internal;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleFlatMap;

import it.mediaset.lab.sdk.RTILabSDK;
import it.mediaset.lab.sdk.internal.auth.TokenState;

public final class DrmRetryFunction implements Function<Throwable, SingleSource<byte[]>> {

    public final ThePlatformWidevineClient client;
    public final String releasePid;
    public final String accountId;
    public final byte[] challenge;
    public final TokenState tokenState;

    public DrmRetryFunction(ThePlatformWidevineClient client, String releasePid, String accountId, byte[] challenge, TokenState tokenState) {
        this.client = client;
        this.releasePid = releasePid;
        this.accountId = accountId;
        this.challenge = challenge;
        this.tokenState = tokenState;
    }

    @Override
    public SingleSource<byte[]> apply(Throwable error) throws Exception {
        // Only the unauthorized exception triggers a token refresh and a second attempt; every
        // other error is passed on unchanged.
        if (error instanceof ThePlatformWidevineClient.UnauthorizedDrmInternalException) {
            // Obtain a fresh token and continue the license request with it
            Single single = RTILabSDK.getRTILabContext().refreshToken(this.tokenState);
            // Once the token refresh completes, the flat map runs the license request again with
            // the same account, challenge and releasePid.
            LicenseRequestFunction next =
                    new LicenseRequestFunction(3, client, this.accountId, releasePid, this.challenge);
            return new SingleFlatMap<>(single, next);
        }
        return Single.error(error);
    }
}
