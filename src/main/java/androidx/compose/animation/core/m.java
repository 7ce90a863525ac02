/*
 * Packs fifteen composable call sites into one Function2 so that each can be re-run with a
 * Composer and an Integer of changed flags. A constructor stores a kind code in a, two captured
 * objects in c and d, and an int in b. invoke switches on a, casts c and d back to the types that
 * kind expects, and forwards them. Kinds 0 to 7 return Unit after the call, while kinds 8 to 13
 * and the default hand the raw Integer to a static helper and return whatever it returns.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.skydoves.landscapist.placeholder.shimmer.Shimmer;
import com.skydoves.landscapist.placeholder.shimmer.ShimmerContainerKt;

import it.mediaset.rtiuikitcore.view.ElementStateBundle;
import it.mediaset.rtiuikitcore.view.factory.composable.ElementFactoryWrapperCollectionComposableElement;
import it.mediaset.rtiuikitcore.view.factory.composable.ElementFactoryWrapperFactoryItemComposableElement;
import it.mediaset.rtiuikitcore.view.factory.composable.ElementFactoryWrapperGenericComposableElement;
import it.mediaset.rtiuikitcore.view.factory.composable.ElementFactoryWrapperSectionComposableElement;
import it.mediaset.rtiuikitcore.view.lazylist.PageUIHelperColumnImpl;
import it.mediaset.rtiuikitcore.view.lazylist.PageUIHelperLazyListImpl;
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel;
import it.mediaset.rtiuikitnews.view.lazylist.NewsLazyListItemProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared recomposition lambda: a selects the body, c and d are the captured values,
// b is the captured changed flags (or the item index for the item providers).
public final class m implements Function2 {
    /**
     * Kind code read by invoke. Values 0 to 13 pick their own case, and any other value falls to
     * the default item-placeholder body.
     */
    public final int a;
    public final Object c;
    /**
     * Holds changed flags or an item index, depending on kind. Kinds 2 and 3 pass it to Item as
     * the index, and kinds 8 to 13 and the default forward it unchanged to their helper.
     */
    public final int b;
    public final Object d;

    /**
     * Fixes the kind at 3 and ignores its last argument, so the pager item body is chosen whatever
     * int is passed there.
     */
    public m(PagerLazyLayoutItemProvider provider, int index, Object key, int unused) {
        a = 3;
        this.c = provider;
        this.b = index;
        this.d = key;
    }

    /**
     * Stores the same four values as the next constructor; the two differ only in whether the int
     * comes before or after the second object.
     */
    public m(Object first, int flags, Object second, int kind) {
        a = kind;
        c = first;
        b = flags;
        d = second;
    }

    public m(Object first, Object second, int flags, int kind) {
        a = kind;
        c = first;
        d = second;
        b = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.a) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Sets bit 0 of b before updateChangedFlags, so b = 4 becomes 5 before the update.
                // The incoming Integer is unboxed but its value is not used.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.b | 1);
                ((Transition) this.c).a(this.d, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Follows the same restart pattern as kind 0, passing the captured modifier and
                // draw callback to Canvas with bit 0 of b set.
                CanvasKt.Canvas((Modifier) this.c, (Function1) this.d, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Bit 0 of the flags, and whether their low two bits differ from 2, are handed to
                // composer.p. When it returns false the group is skipped and no item is emitted;
                // for example, intValue 2 gives the arguments 0 and false.
                if (composer.p(intValue & 1, ((intValue & 3) != 2))) {
                    ((LazyLayoutItemProvider) this.c).Item(this.b, this.d, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Unlike the other restart kinds, b is not mixed into the flags here because it is
                // passed as the item index. The flags are built from 1 alone.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ((PagerLazyLayoutItemProvider) this.c).Item(this.b, this.d, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // c is a single ProvidedValue here, while kind 5 casts it to an array. Otherwise
                // both kinds follow the same restart pattern.
                CompositionLocalKt.CompositionLocalProvider((ProvidedValue) this.c, (Function2) this.d, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CompositionLocalKt.CompositionLocalProvider((ProvidedValue[]) this.c, (Function2) this.d, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The order differs from the other kinds: b is updated first and bit 0 is ORed in
                // afterwards. For example, b = 6 yields updateChangedFlags(6) | 1.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.b) | 1;
                ((ComposableLambdaImpl) this.c).invoke(this.d, composer, changed);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Calls the shimmer container with the captured modifier and flash settings, with
                // bit 0 of b set.
                ShimmerContainerKt.a((Modifier) this.c, (Shimmer.Flash) this.d, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Kinds 8 to 13 and the default do not touch the flags themselves. They forward b
                // and the incoming Integer to a static helper and return its result.
                return ElementFactoryWrapperCollectionComposableElement.renderContent$lambda$0((ElementFactoryWrapperCollectionComposableElement) this.c, (ElementStateBundle) this.d, this.b, composer, intValue);
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return ElementFactoryWrapperFactoryItemComposableElement.recomposeContent$lambda$0((ElementFactoryWrapperFactoryItemComposableElement) this.c, (ElementStateBundle) this.d, this.b, composer, intValue);
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return ElementFactoryWrapperGenericComposableElement.recomposeContent$lambda$0((ElementFactoryWrapperGenericComposableElement) this.c, (ElementStateBundle) this.d, this.b, composer, intValue);
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return ElementFactoryWrapperSectionComposableElement.recomposeContent$lambda$0((ElementFactoryWrapperSectionComposableElement) this.c, (ElementStateBundle) this.d, this.b, composer, intValue);
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Kinds 12 and 13 pass b before the captured Function2, whereas kinds 8 to 11 pass
                // the state bundle before b.
                return PageUIHelperColumnImpl.composeWrappedComponent$lambda$0((PageUIHelperColumnImpl) this.c, this.b, (Function2) this.d, composer, intValue);
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return PageUIHelperLazyListImpl.wrapComponentContent$lambda$0((PageUIHelperLazyListImpl) this.c, this.b, (Function2) this.d, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Reached for any kind not matched above, so an unexpected kind value lands here,
                // and the casts of c and d throw ClassCastException if the types do not match.
                return NewsLazyListItemProvider.itemPlaceholder$lambda$0((NewsLazyListItemProvider) this.c, (CollectionViewModel) this.d, this.b, composer, intValue);
            }
        }
    }
}
