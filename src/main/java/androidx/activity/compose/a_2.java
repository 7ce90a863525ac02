/*
 * Wraps one stored object and one boolean in a no-argument callback whose effect is chosen by the
 * integer passed at construction. invoke casts the stored object to the type its case expects, so
 * a mismatch between selector and object throws ClassCastException when it runs. In cases 1, 2, 4
 * and 5 the boolean decides whether anything happens, in case 3 it is inverted, and elsewhere it
 * is passed on unchanged. Cases 0 to 4 return Unit, case 5 returns a list, and the last two return
 * whatever their helper produces.
 */
package androidx.activity.compose;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;
import androidx.compose.ui.focus.FocusRequester;

import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate;
import it.mediaset.rtiuikitcore.model.graphql.other.PlaceholderNavItem;
import it.mediaset.rtiuikitnews.view.compose.card.HeadingLeafExtKt;
import it.mediaset.rtiuikitnews.view.compose.container.LiveUpdateBundle;
import it.mediaset.rtiuikitnews.view.compose.container.LiveUpdatesExtKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class a_2 implements Function0 {

    /**
     * Selects the branch in invoke: 0 to 6 are handled explicitly, and any other value, negative
     * ones included, takes the default LiveUpdateBundle branch.
     */
    public final int a;

    /**
     * Holds the object each branch casts. Its required type is fixed by a, from a back callback up
     * to a LiveUpdateBundle.
     */
    public final Object c;

    /**
     * Flag read by every branch, with a different role in each.
     */
    public final boolean b;

    /**
     * Parameter order is content, enabled, selector. The constructor at the end takes enabled
     * first and stores the same three fields.
     */
    public a_2(Object content, boolean enabled, int actionType) {
        this.a = actionType;
        this.c = content;
        this.b = enabled;
    }


    @Override
    public final Object invoke() {
        Object result;
        Object value = c;
        boolean obs = this.b;
        switch (a) {
            case 0:
                ((BackHandlerKt$BackHandler$backCallback$1$1) value).setEnabled(obs);
                result = Unit.INSTANCE;
                break;

            case 1:
                final Function0 function = (Function0) value;
                ContextMenuColors contextMenuColors = ContextMenuUiKt.a;
                // The function runs only when b is true. Otherwise nothing happens and Unit is
                // still returned.
                if (obs) {
                    function.invoke();
                }
                result = Unit.INSTANCE;
                break;

            case 2:
                final LegacyPlatformTextInputServiceAdapter adapter = (LegacyPlatformTextInputServiceAdapter) value;
                if (obs) {
                    adapter.i();
                }
                result = Unit.INSTANCE;
                break;

            case 3:
                ((Function1) value).invoke(Boolean.valueOf(!obs));
                result = Unit.INSTANCE;
                break;

            case 4:
                FocusRequester focusRequester = (FocusRequester) value;
                if (obs) {
                    FocusRequester.a(focusRequester);
                }
                result = Unit.INSTANCE;
                break;

            case 5:
                List collection = (ArrayList) value;
                // When b is false the original list instance is returned unchanged. When true, a
                // new list is built from the input entries followed by two extra pairs, so an
                // input of 3 pairs yields 5, and the input ArrayList itself is not modified.
                if (obs) {
                    List plus = CollectionsKt.createListBuilder();
                    plus.addAll(collection);
                    // Each extra entry is a PlaceholderNavItem paired with null. This one carries
                    // "divider" in its second and twelfth arguments.
                    plus.add(TuplesKt.to(new PlaceholderNavItem(
                            "PlaceholderNavItem",
                            "divider",
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            "divider",
                            null,
                            null,
                            null,
                            null,
                            null,
                            null
                    ), null));
                    plus.add(TuplesKt.to(new PlaceholderNavItem(
                            "PlaceholderNavItem",
                            "sport_app_version_placeholder_resolver_type",
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            "sport_app_version_placeholder_resolver_type",
                            null,
                            null,
                            null,
                            null,
                            null,
                            null
                    ), null));
                    // Reassigning value lets the shared result assignment below return either the
                    // extended list or the original.
                    value = (List) CollectionsKt.build(plus);
                }

                result = value;
                break;

            case 6:
                result = HeadingLeafExtKt.toHeadingLeaf((LiveUpdate) value, obs);
                break;

            // Returns directly instead of breaking, because it has no shared tail work.
            default:
                LiveUpdateBundle liveUpdateBundle = (LiveUpdateBundle) value;
                return LiveUpdatesExtKt.formatDatetime(liveUpdateBundle, obs);

        }
        return result;
    }

    /**
     * Produces the same state as the first constructor for the same three values. Only the
     * parameter order differs.
     */
    public a_2(boolean enabled, Object content, int actionType) {
        this.a = actionType;
        this.b = enabled;
        this.c = content;
    }
}
