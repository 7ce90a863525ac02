/*
 * Two RxJava steps in one class. As a Function, index 15 converts a cached segmentation Optional,
 * and every other index wraps the value with Optional.of. As a BiFunction it ignores the index and
 * pairs its two inputs.
 */
package it.mediaset.lab.login.kit;

import androidx.core.util.Pair;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import it.mediaset.lab.login.kit.internal.SegmentationProvider;
import it.mediaset.lab.sdk.Optional;

/**
 * Small mapping functions picked by index: 15 turns a cached segmentation into its info, 16 pairs
 * the device id with the token state, 17 wraps a value in an Optional.
 */
public final class IndexedFunction implements Function, BiFunction {

    public final int index;

    public IndexedFunction(int index) {
        this.index = index;
    }

    @Override
    public Object apply(Object obj) {
        switch (index) {
            case 15:
                return SegmentationProvider.toSegmentationInfo((Optional) obj);
            default:
                return Optional.of(obj);
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        return new Pair<>(first, second);
    }
}
