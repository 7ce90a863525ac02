/*
 * Two-argument Kotlin function that, given a Composer and a changed value, replays one of six
 * composable calls with the values captured at construction. Four Object slots and two ints hold
 * the captured data, and each branch casts them to the types its target expects. Three
 * constructors fill these slots. The general one takes a Modifier first and an explicit id, while
 * the other two fix id 0 for the load-more update and id 1 for poll options.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.utils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import it.mediaset.rtiuikitcore.model.graphql.collection.PageInfo;
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema;
import it.mediaset.rtiuikitcore.model.graphql.other.PollOption;
import it.mediaset.rtiuikitcore.view.lazylist.CollectionDecoratorLoadMoreModel;
import it.mediaset.rtiuikitcore.view.lazylist.ScreenType;
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel;
import it.mediaset.rtiuikitnews.view.compose.card.PollCardExtKt;
import it.mediaset.rtiuikitnews.view.compose.card.VideoHighlightItemExtKt;
import it.mediaset.rtiuikitnews.view.compose.common.header.CHeaderAuthorKt;
import it.mediaset.rtiuikitnews.view.compose.common.header.HeaderSimpleColorsBundle;
import it.mediaset.rtiuikitnews.view.compose.util.LoadMoreKt;
import it.mediaset.rtiuikitnews.viewmodel.factory.common.paging.CPagingInfiniteScrollLoadMoreKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLoadMoreContent implements Function2 {
    /**
     * Holds a Modifier for kinds 2 to 5, a ComposableLoadMoreDataBundle for kind 0 and a
     * PollOption array for kind 1.
     */
    public final Object first;
    public final Object second;
    /**
     * Kinds 2 to 5 pass it just before secondInt. Kind 0 passes it third and kind 1 second,
     * matching the order in which their constructors take it.
     */
    public final int firstInt;
    public final Object third;
    public final Object fourth;
    public final int secondInt;
    // Selects which lambda body invoke() runs.
    public final int id;

    /**
     * General constructor for kinds 2 and above. The caller supplies the id, and second, third and
     * fourth must have the types that kind's branch casts to, or invoke() throws
     * ClassCastException.
     */
    public ComposableLoadMoreContent(Modifier modifier, Object second, Object third, Object fourth, int firstInt, int secondInt, int kind) {
        this.id = kind;
        this.first = modifier;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Fixes id 0 and stores the data bundle, view model, page info and Integer value for
     * PagingUtilsKt.recomposeLoadMoreUpdate.
     */
    public ComposableLoadMoreContent(ComposableLoadMoreDataBundle dataBundle, CollectionViewModel viewModel, int firstInt, PageInfo pageInfo, Integer value, int secondInt) {
        this.id = 0;
        this.first = dataBundle;
        this.second = viewModel;
        this.firstInt = firstInt;
        this.third = pageInfo;
        this.fourth = value;
        this.secondInt = secondInt;
    }

    /**
     * Fixes id 1. Here the int follows the options array, so it fills firstInt, while the list
     * takes the second Object slot and the two callbacks take third and fourth.
     */
    public ComposableLoadMoreContent(PollOption[] options, int firstInt, List list, Function1 firstCallback, Function1 secondCallback, int secondInt) {
        this.id = 1;
        this.first = options;
        this.firstInt = firstInt;
        this.second = list;
        this.third = firstCallback;
        this.fourth = secondCallback;
        this.secondInt = secondInt;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (id) {
            case 0:
                return PagingUtilsKt.recomposeLoadMoreUpdate((ComposableLoadMoreDataBundle) first, (CollectionViewModel) second, firstInt, (PageInfo) third, (Integer) fourth, secondInt, (Composer) composer, (Integer) changed);
            case 1:
                return PollCardExtKt.recomposePollOptions((PollOption[]) first, firstInt, (List) second, (Function1) third, (Function1) fourth, secondInt, (Composer) composer, (Integer) changed);
            case 2:
                // third is forwarded with no cast, so this branch accepts whatever object the
                // general constructor was given.
                return VideoHighlightItemExtKt.recomposeCVideoHighlightItem((Modifier) first, (ColorSchema) second, third, (String) fourth, firstInt, secondInt, (Composer) composer, (Integer) changed);
            case 3:
                return CHeaderAuthorKt.renderHeaderAuthor((Modifier) first, (String) second, (AnnotatedString) third, (HeaderSimpleColorsBundle) fourth, firstInt, secondInt, (Composer) composer, (Integer) changed);
            case 4:
                return LoadMoreKt.restartLoadMore((Modifier) first, (CollectionDecoratorLoadMoreModel) second, (ScreenType) third, (Function0) fourth, firstInt, secondInt, (Composer) composer, (Integer) changed);
            default:
                // Reached for id 5 and for any id not handled above.
                return CPagingInfiniteScrollLoadMoreKt.recomposeCPagingInfiniteScrollLoadMore((Modifier) first, (CollectionViewModel) second, (List) third, (ComposableInfiniteScrollDataBundle) fourth, firstInt, secondInt, (Composer) composer, (Integer) changed);
        }
    }
}
