/*
 * Each time it is invoked, evaluates a boolean check on a Compose State at a given index and boxes
 * the result as a Boolean. Kinds 0 and 1 use GenericNewsSectionViewModelFactory checks, and any
 * other kind uses VideoHighLightNewsSectionViewModelFactory.isDarkColorState.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.section;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class NewsSectionStateCheck implements Function0 {
    /**
     * Passed together with state to whichever check kind selects.
     */
    public final int index;
    // Selects which factory callback this instance forwards to.
    public final int kind;
    public final State state;

    public NewsSectionStateCheck(int index, State state, int kind) {
        this.kind = kind;
        this.index = index;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(GenericNewsSectionViewModelFactory.isBackgroundDark(this.index, this.state));
            case 1:
                return Boolean.valueOf(GenericNewsSectionViewModelFactory.isDarkBackground(this.index, this.state));
            default:
                return Boolean.valueOf(VideoHighLightNewsSectionViewModelFactory.isDarkColorState(this.index, this.state));
        }
    }
}
