/*
 * Packs nine one-argument callbacks into a single Function1 class. They cover a text layout
 * result, a web view layout value, a read-more link index, a milestone toggle, layout reporting
 * for a content container, milestone selection in three opening-card factories, and filling a lazy
 * list with collection tags. The constructor stores three untyped slots and a kind. invoke casts
 * the slots and its single argument to the types the chosen target needs, then calls it. No code
 * checks the slot types against kind, so whoever creates an instance and this switch must agree on
 * the layout.
 */
package it.mediaset.rtiuikitnews.view.compose.common.header;

import android.view.View;
import android.webkit.WebView;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;

import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate;
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments;
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper;
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.IWebViewParagraphSubHelper;
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.ReadMoreParagraphSubHelper;
import it.mediaset.rtiuikitnews.view.wigets.CSectionCollectionTagsKt;
import it.mediaset.rtiuikitnews.viewmodel.OpeningSmallCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.OpeningSpecialCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.OpeningStandardCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.HeadingLeafCardViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.NewsContentContainerViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.OpeningSmallCardViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.OpeningSpecialCardViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.OpeningStandardCardViewModelFactory;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class HeaderMultiCallback implements Function1 {

    /**
     * Values 0 to 7 each select a target; any other value falls through to the collection tag row.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final Object invoke(Object argument) {




        // Branches 0, 3, 5, 6 and 7 return Unit.INSTANCE after the call; branches 1, 2, 4 and the
        // default pass on the target's own return value.
        switch (kind) {
            case 0:
                // The TextLayoutResult argument goes last, after the three MutableState slots.
                HeaderSimpleExtKt.onTextLaidOut(
                        (MutableState) this.first,
                        (MutableState) this.second,
                        (MutableState) this.third,
                        (TextLayoutResult) argument);
                return Unit.INSTANCE;
            case 1:
                // The Float argument is forwarded after the web view, the helper and the view
                // slots.
                return IWebViewParagraphSubHelper.applyLayoutHeight(
                        (WebView) this.first,
                        (IWebViewParagraphSubHelper) this.second,
                        (View) this.third,
                        (Float) argument);
            case 2:
                // The Integer argument is forwarded along with the link list, the annotated text
                // and the helper held in the slots.
                return ReadMoreParagraphSubHelper.openAdditionalTitleLink(
                        (List) this.first,
                        (AnnotatedString) this.second,
                        (ReadMoreParagraphSubHelper) this.third,
                        (Integer) argument);
            case 3:
                HeadingLeafCardViewModelFactory.setMilestoneOpened(
                        (ItemViewFactoryArguments) this.first,
                        (CoroutineScope) this.second,
                        (MutableStateFlow) this.third,
                        (Boolean) argument);
                return Unit.INSTANCE;
            case 4:
                return NewsContentContainerViewModelFactory.submitHeightInfo(
                        (List) this.first,
                        (ItemViewFactoryArguments) this.second,
                        (String) this.third,
                        (LayoutCoordinates) argument);
            // In kinds 5 to 7, second always holds the view model and third the FactoryHelper.
            // Only the small-card method takes the helper first, which is why third is passed
            // before second here.
            case 5:
                ((OpeningSmallCardViewModelFactory) this.first).onMilestoneSelected(
                        (FactoryHelper) this.third,
                        (OpeningSmallCardViewModel) this.second,
                        (LiveUpdate) argument);
                return Unit.INSTANCE;
            case 6:
                ((OpeningSpecialCardViewModelFactory) this.first).onMilestoneSelected(
                        (OpeningSpecialCardViewModel) this.second,
                        (FactoryHelper) this.third,
                        (LiveUpdate) argument);
                return Unit.INSTANCE;
            case 7:
                ((OpeningStandardCardViewModelFactory) this.first).onMilestoneSelected(
                        (OpeningStandardCardViewModel) this.second,
                        (FactoryHelper) this.third,
                        (LiveUpdate) argument);
                return Unit.INSTANCE;
            // Any kind outside 0 to 7 lands here: second must be an Integer and the argument the
            // LazyListScope to fill.
            default:
                return CSectionCollectionTagsKt.collectionTagRowLambda(
                        (List) this.first,
                        (Integer) this.second,
                        (Function1) this.third,
                        (LazyListScope) argument);
        }
    }

    /**
     * A slot that does not match kind fails only later, with a ClassCastException when invoke
     * runs.
     */
    public HeaderMultiCallback(
            Object first,
            Object second,
            Object third,
            int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
