/*
 * Adapts f8.a into an androidx Predicate and returns its result for each tested object.
 */
package sdk.callbacks;

import androidx.core.util.Predicate;

import com.solraren.android.sdk.f8;

public final class SolrarenPredicate implements Predicate {
    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        return f8.a(obj);
    }
}
