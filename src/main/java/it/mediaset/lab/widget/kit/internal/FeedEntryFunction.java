/*
 * Adapts one of five static FeedEntryClient operations to an RxJava Function, chosen by an index
 * fixed at construction, so one class can stand in for several stream mapping steps.
 */
package it.mediaset.lab.widget.kit.internal;

import io.reactivex.functions.Function;

import okhttp3.Request;
import okhttp3.Response;

public final class FeedEntryFunction implements Function {
    public final int caseIndex;
    public final FeedEntryClient client;

    public FeedEntryFunction(FeedEntryClient client, int n) {
        this.caseIndex = n;
        this.client = client;
    }

    @Override
    public final Object apply(Object object) {
        // Indices 0, 1 and 3 cast the input to Request and 2 casts it to Response; every other
        // index, negatives included, takes the default branch, which also casts to Response, so an
        // input of the wrong type throws ClassCastException.
        switch (this.caseIndex) {
            case 0: {
                return FeedEntryClient.processRequest(this.client, (Request)object);
            }
            case 1: {
                return FeedEntryClient.processEntryRequest(this.client, (Request)object);
            }
            case 2: {
                return FeedEntryClient.processResponse(this.client, (Response)object);
            }
            case 3: {
                return FeedEntryClient.processFeedRequest(this.client, (Request)object);
            }
            default: {
                return FeedEntryClient.processEntryResponse(this.client, (Response)object);
            }
        }
    }
}
