/*
 * Carries a provider and its forceRefresh flag into two RxJava steps. Both steps delegate to
 * static SegmentationProvider methods with the same pair.
 */
package it.mediaset.lab.login.kit.internal;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import it.mediaset.lab.sdk.Optional;

/**
 * Used by SegmentationProvider both as the filter that keeps a usable cached segmentation and as
 * the fallback that turns a failed fetch into an empty result.
 */
final class FetchFilter implements Predicate<Optional>, Function<Throwable, SingleSource> {

    public final SegmentationProvider provider;
    public final boolean forceRefresh;

    public FetchFilter(SegmentationProvider provider, boolean forceRefresh) {
        this.provider = provider;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public boolean test(Optional optional) {
        // Returning false drops the cached value from the stream. The decision, and how
        // forceRefresh affects it, is made in filterCached.
        return SegmentationProvider.filterCached(provider, forceRefresh, optional);
    }

    @Override
    public SingleSource apply(Throwable error) {
        return SegmentationProvider.resumeOnFetchError(provider, forceRefresh, error);
    }
}
