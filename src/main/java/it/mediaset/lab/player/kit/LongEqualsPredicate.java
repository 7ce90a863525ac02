/*
 * Matches a long against the value fixed at construction; test is true only on exact equality.
 */
package it.mediaset.lab.player.kit;

import java.util.function.LongPredicate;

public final class LongEqualsPredicate implements LongPredicate {

    public final long value;

    public LongEqualsPredicate(long t) {

        value = t;
    }

    @Override
    public final boolean test(long value) {

        // The parameter shadows the field, so this.value is needed to reach the stored value.
        return value == this.value ;
    }
}
