/*
 * Routes one RxJava Consumer to one of three static SegmentationProvider side effects, chosen by
 * kind. The provider is passed along with the cast value.
 */
package it.mediaset.lab.login.kit.internal;

import io.reactivex.functions.Consumer;

import it.mediaset.lab.login.kit.model.RTILabSegmentation;

/**
 * Side-effect callbacks of SegmentationProvider: kind 0 publishes a segmentation read from
 * storage, kind 1 publishes an empty value after a read error, kind 2 stores a fetched
 * segmentation.
 */
final class ProviderCallback implements Consumer {

    public final SegmentationProvider provider;
    public final int kind;

    public ProviderCallback(SegmentationProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 0:
                SegmentationProvider.publishSegmentation(provider, (RTILabSegmentation) obj);
                break;
            case 1:
                SegmentationProvider.publishEmptyOnError(provider, (Throwable) obj);
                break;
            // Kind 2 and any unlisted kind land here. The value must be an RTILabSegmentation, or
            // the cast throws ClassCastException.
            default:
                SegmentationProvider.storeSegmentation(provider, (RTILabSegmentation) obj);
                break;
        }
    }
}
