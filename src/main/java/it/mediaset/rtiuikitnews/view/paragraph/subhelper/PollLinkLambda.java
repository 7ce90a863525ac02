/*
 * Binds a poll paragraph helper and a poll card view model into a one-argument callback that
 * passes the view model and the argument to the helper. The constructor chosen fixes the mode:
 * helper first gives mode 0 (link clicked, argument cast to Link), and view model first gives mode
 * 1 (vote selected, argument cast to List).
 */
package it.mediaset.rtiuikitnews.view.paragraph.subhelper;

import it.mediaset.rtiuikitcore.model.graphql.other.Link;
import it.mediaset.rtiuikitnews.viewmodel.PollCardViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Poll callbacks; the constructor used picks the link handler or the list handler.
public final class PollLinkLambda implements Function1 {
    /**
     * Set only by the constructors to 0 or 1; nothing else can change it.
     */
    public final int mode;
    public final PollParagraphSubHelper subHelper;
    public final PollCardViewModel viewModel;

    @Override
    public final Object invoke(final Object value) {
        switch (mode) {
            case 0:
                subHelper.onLinkClicked(viewModel, (Link) value);
                return Unit.INSTANCE;

            default:
                // Unit is returned whatever the helper does, so callers get no outcome from the
                // vote.
                subHelper.onVoteSelected(viewModel, (List) value);
                return Unit.INSTANCE;
        }
    }

    public PollLinkLambda(final PollParagraphSubHelper subHelper, final PollCardViewModel viewModel) {
        this.mode = 0;
        this.subHelper = subHelper;
        this.viewModel = viewModel;
    }

    public PollLinkLambda(final PollCardViewModel viewModel, final PollParagraphSubHelper subHelper) {
        this.mode = 1;
        this.viewModel = viewModel;
        this.subHelper = subHelper;
    }
}
