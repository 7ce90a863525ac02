/*
 * Binds up to five values so that a later reactive step can turn its input into a feed, a liked
 * entry or a bookmark through a static RTILabOVPKit method. The kind fixed at construction picks
 * the method and decides how each bound field is cast. Kinds 0 and 1 take a Retrofit Response as
 * input; any other kind takes a Pair.
 */
package it.mediaset.lab.ovp.kit;

import androidx.core.util.Pair;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;

import okhttp3.HttpUrl;

import retrofit2.Response;

// Feed and bookmark response steps with several bound values, picked by kind.
public final class FeedResponseFunction implements Function {
    /**
     * Kinds 0 and 1 have their own branches; every other value reaches the bookmark branch.
     */
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return RTILabOVPKit.fetchFeedFromResponse((RTILabOVPKit) this.owner, (HttpUrl) this.first, (Type) this.second, (RTILabOVPKit.NormalizedFeedRequest) this.third, (FeedRequest) this.fourth, (Response) obj);
            case 1:
                // Here owner is cast to Response, so kind 1 needs the five-argument constructor.
                // The six-argument one types owner as RTILabOVPKit and would fail this cast.
                return RTILabOVPKit.likeEntryFromResponse((Response) this.owner, (FeedRequest) this.fourth, (HttpUrl) this.first, (FeedResponse.Metadata.Builder) this.second, this.third, (Response) obj);
            default:
                return RTILabOVPKit.bookmarkByAssetIdWithRange((RTILabOVPKit) this.owner, (String) this.first, (String) this.second, (Integer) this.third, (Integer) this.fourth, (Pair) obj);
        }
    }

    public FeedResponseFunction(RTILabOVPKit owner, Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes kind to 1 and stores the arguments out of field order: the request goes to fourth, the
     * URL to first and the builder to second, matching the casts in the kind 1 branch.
     */
    public FeedResponseFunction(Response response, FeedRequest feedRequest, HttpUrl httpUrl, FeedResponse.Metadata.Builder builder, Object third) {
        this.kind = 1;
        this.owner = response;
        this.fourth = feedRequest;
        this.first = httpUrl;
        this.second = builder;
        this.third = third;
    }
}
