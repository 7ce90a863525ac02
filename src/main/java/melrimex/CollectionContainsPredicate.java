/*
 * Answers whether the captured collection contains the argument, returned as a boxed Boolean. Both
 * kinds compute the same call, so kind changes no result: with collection [a, b], invoking with b
 * gives TRUE and with c gives FALSE. How a null argument is handled depends on that collection's
 * own contains.
 */
package melrimex;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class CollectionContainsPredicate implements Function1 {
    public final /* synthetic */ Collection collection;
    public final /* synthetic */ int kind;

    public /* synthetic */ CollectionContainsPredicate(Collection collection, int kind) {
        this.kind = kind;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        Object valueOf;
        switch (this.kind) {
            case 0:
                int ignoredList = AbstractPersistentList.$stable;
                valueOf = Boolean.valueOf(this.collection.contains(obj));
                break;
            default:
                int ignoredBuilder = PersistentVectorBuilder.$stable;
                valueOf = Boolean.valueOf(this.collection.contains(obj));
                break;
        }
        return valueOf;
    }
}
