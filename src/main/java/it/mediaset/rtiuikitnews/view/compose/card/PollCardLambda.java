/*
 * Replays either the poll options list (kind 0) or a radio button's content (kind 1), using the
 * Composer and changed flags that Compose passes in. The options and choices fields are shared
 * slots: they hold a List and a PollOption array for kind 0, and a Function0 and a Modifier for
 * kind 1.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import it.mediaset.rtiuikitcore.model.graphql.other.PollOption;
import it.mediaset.rtiuikitnews.view.compose.common.ButtonExtKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PollCardLambda implements Function2 {
    // 0 recomposes the poll options, otherwise the radio button.
    public final int kind;
    public final Object options;
    public final int count;
    public final boolean enabled;
    public final Object choices;
    public final int flags;

    /**
     * Radio-button variant, always kind 1: the Function0 goes into options and the Modifier into
     * choices. In radioButtonContent, that Function0 and Modifier come right after enabled,
     * followed by count and flags.
     */
    public PollCardLambda(boolean enabled, Function0 options, Modifier choices, int count, int flags) {
        this.kind = 1;
        this.enabled = enabled;
        this.options = options;
        this.choices = choices;
        this.count = count;
        this.flags = flags;
    }

    /**
     * Options variant, always kind 0: choices holds the PollOption array, which is passed after
     * count and enabled.
     */
    public PollCardLambda(List options, int count, boolean enabled, PollOption[] choices, int flags) {
        this.kind = 0;
        this.options = options;
        this.count = count;
        this.enabled = enabled;
        this.choices = choices;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                List options = (List) this.options;
                PollOption[] choices = (PollOption[]) this.choices;
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                return PollCardExtKt.recomposePollOptions(options, count, enabled, choices, flags, composer, changed);
            default:
                Function0 options2 = (Function0) this.options;
                Modifier choices2 = (Modifier) this.choices;
                Composer composer2 = (Composer) arg0;
                int changed2 = (Integer) arg1;
                return ButtonExtKt.radioButtonContent(enabled, options2, choices2, count, flags, composer2, changed2);
        }
    }
}
