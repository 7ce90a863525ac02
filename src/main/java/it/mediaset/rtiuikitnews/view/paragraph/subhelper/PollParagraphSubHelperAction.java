package it.mediaset.rtiuikitnews.view.paragraph.subhelper;

import it.mediaset.rtiuikitnews.viewmodel.PollCardViewModel;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Dispatches one of two poll helper actions through a shared Function0 so both can be handed out
 * as the same callback type.
 */
public final class PollParagraphSubHelperAction implements Function0 {
    // Selects which helper action runs on invoke.
    public final int kind;
    public final PollParagraphSubHelper helper;
    public final CoroutineScope scope;
    public final PollCardViewModel model;

    public PollParagraphSubHelperAction(PollParagraphSubHelper helper, CoroutineScope scope, PollCardViewModel model, int kind) {
        this.kind = kind;
        this.helper = helper;
        this.scope = scope;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        // Kind 0 builds the poll results flow; every other value, including unexpected ones, the
        // state of whether the poll is in the voted list.
        switch (this.kind) {
            case 0:
                return this.helper.resultsFlow(this.scope, this.model);
            default:
                return this.helper.pollListFlow(this.scope, this.model);
        }
    }
}
