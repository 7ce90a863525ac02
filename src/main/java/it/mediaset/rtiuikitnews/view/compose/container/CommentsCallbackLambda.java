/*
 * Binds comments info, the comments container view model and a result function into a one-argument
 * callback. The argument's expected type depends on mode and is cast just before forwarding.
 */
package it.mediaset.rtiuikitnews.view.compose.container;

import it.mediaset.rtiuikitnews.CommentsInfo;
import it.mediaset.rtiuikitnews.view.util.Comment;
import it.mediaset.rtiuikitnews.viewmodel.CommentsContainerViewModel;

import kotlin.jvm.functions.Function1;

// Comment callbacks; mode selects the posted, liked or expanded comment handler.
public final class CommentsCallbackLambda implements Function1 {
    public final int mode;
    public final CommentsInfo info;
    public final CommentsContainerViewModel viewModel;
    public final Function1 function;

    @Override
    public final Object invoke(final Object o) {
        switch (mode) {
            case 0:
                // Mode 0 expects the new comment's text as a String.
                return CommentsExtKt.postNewComment(info, viewModel, function, (String) o);

            case 1:
                // Mode 1 accepts any Comment.
                return CommentsExtKt.requestLikeComment(info, viewModel, function, (Comment) o);

            default:
                // Every mode other than 0 and 1 lands here and casts to Comment.TopLevel, so a
                // Comment that is not a TopLevel throws ClassCastException.
                return CommentsExtKt.requestSubComments(info, viewModel, function, (Comment.TopLevel) o);
        }
    }

    public CommentsCallbackLambda(final CommentsInfo info, final CommentsContainerViewModel viewModel, final Function1 function, final int mode) {
        this.mode = mode;
        this.info = info;
        this.viewModel = viewModel;
        this.function = function;
    }
}
