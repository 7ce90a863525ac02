/*
 * Calls DropdownMenuCustomItem again with the parameters captured from an earlier call, as a
 * two-argument callback that takes a composer and flags. All five content arguments and the
 * changed and defaults masks are stored, so the item can be composed again with the same inputs.
 */
package it.mediaset.rtiuikitcore.view.dropdown;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DropdownMenuCustomItemLambda implements Function2 {
    public final boolean enabled;
    public final int changed;
    public final int defaults;
    public final int kind;
    public final Function3 content;
    public final Function0 onDismiss;
    public final MutableInteractionSource interactionSource;
    public final Modifier modifier;

    public DropdownMenuCustomItemLambda(Function0 onDismiss, Modifier modifier, boolean enabled, MutableInteractionSource mutableInteractionSource, Function3 content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interactionSource = mutableInteractionSource;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Both branches make the same call, so the kind value does not change the outcome, and the
        // changedFlags argument is never read.
        switch (this.kind) {
            case 0:
                // Setting the lowest bit of the stored changed mask before updateChangedFlags
                // turns 6 into 7 and leaves 7 as 7. The defaults mask is passed through unchanged.
                DropdownMenuNoPaddingVerticalKt.DropdownMenuCustomItem(this.onDismiss, this.modifier, this.enabled, this.interactionSource, this.content, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            default:
                DropdownMenuNoPaddingVerticalKt.DropdownMenuCustomItem(this.onDismiss, this.modifier, this.enabled, this.interactionSource, this.content, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
        }
    }
}
