/*
 * Serves as the mapping steps of the segmentation fetch. Each kind delegates to a static
 * SegmentationProvider method with the provider and the value cast to that step's input type.
 */
package it.mediaset.lab.login.kit.internal;

import androidx.core.util.Pair;

import io.reactivex.functions.Function;

import it.mediaset.lab.sdk.SegmentationInfo;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Mapping steps of the SegmentationProvider fetch chain: kind 0 fetches with the device id and
 * token pair, 1 wraps the info with its expiration, 2 sends the request, 3 parses the response.
 */
final class ResultMapper implements Function {

    public final SegmentationProvider provider;
    public final int kind;

    public ResultMapper(SegmentationProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 0:
                return SegmentationProvider.fetchWithToken(provider, (Pair) obj);
            case 1:
                return SegmentationProvider.mapToSegmentation(provider, (SegmentationInfo) obj);
            case 2:
                return SegmentationProvider.executeRequest(provider, (Request) obj);
            // Kind 3 and every unlisted kind parse a Response. Any other input type fails the cast
            // with ClassCastException.
            default:
                return SegmentationProvider.parseResponse(provider, (Response) obj);
        }
    }
}
