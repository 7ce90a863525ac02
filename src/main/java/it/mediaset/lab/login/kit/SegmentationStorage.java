/*
 * Abstracts storage of a single segmentation: reading gives a deferred single result, and writing
 * gives a deferred completion that does its work only on subscription.
 */
package it.mediaset.lab.login.kit;

import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.internal.operators.single.SingleFromCallable;

import it.mediaset.lab.login.kit.model.RTILabSegmentation;

public interface SegmentationStorage {
    SingleFromCallable readSegmentation();

    CompletableFromRunnable writeSegmentation(RTILabSegmentation segmentation);
}
