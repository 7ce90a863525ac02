/*
 * Holds everything one DrawViewContent call needs so that Compose can run it later as a
 * two-argument callback taking a Composer. The constructor captures a factory, list, modifier,
 * view model, arguments, helper and changed flags, plus a kind number. invoke switches on kind,
 * casts the captured factory, model and arguments to the types that kind's factory expects, and
 * forwards them with the supplied Composer. Kinds 0 through 9 are collection factories and take
 * CollectionViewFactoryArguments, while kinds from 10 on are item factories and take
 * ItemViewFactoryArguments. All fields are final and set once, so repeated invocations draw with
 * the same captured inputs.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import it.mediaset.rtiuikitcore.viewmodel.SingleItemCollectionViewModel;
import it.mediaset.rtiuikitcore.viewmodel.ViewModel;
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments;
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments;
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewFactoryArguments;
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory;
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper;
import it.mediaset.rtiuikitnews.viewmodel.BoxNewsCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.BreakingCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.BreakingNewsTableItemViewModel;
import it.mediaset.rtiuikitnews.viewmodel.CommentsContainerViewModel;
import it.mediaset.rtiuikitnews.viewmodel.ContestantItemCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.DisclaimerItemCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.EditorialSliderItemViewModel;
import it.mediaset.rtiuikitnews.viewmodel.FotoLookCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.GalleryCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.HeadingLeafCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.HtmlItemCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.ItemHubCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.LighteningCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel;
import it.mediaset.rtiuikitnews.viewmodel.LiveUpdatesContainerViewModel;
import it.mediaset.rtiuikitnews.viewmodel.MatchReportCardItemViewModel;
import it.mediaset.rtiuikitnews.viewmodel.NewsContentContainerViewModel;
import it.mediaset.rtiuikitnews.viewmodel.OpeningSmallCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.OpeningSpecialCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.OpeningStandardCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.TeamGridCollectionViewModel;
import it.mediaset.rtiuikitnews.viewmodel.TeamSliderCollectionViewModel;
import it.mediaset.rtiuikitnews.viewmodel.VideoHighlightCollectionViewModel;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.BoxNewsCardViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.BoxSoftNewsCardViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.BreakingNewsCardViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.BreakingNewsTableItemCardViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.CommentsContainerViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.ContestantItemCardViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.DisclaimerItemCardViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.EditorialSliderItemViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.FotoLookCardViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.GalleryCardViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.HeadingLeafCardViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.HtmlItemCardViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.ItemHubCardViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.LighteningCardViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.LiveUpdatesContainerViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.MatchReportItemViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.NewsContentContainerViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.OpeningSmallCardViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.OpeningSpecialCardViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.OpeningStandardCardViewModelFactory;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements Kotlin's raw Function2, so both parameters and the result are Object; the Composer
 * arrives as the first argument and is cast back inside invoke.
 */
public final class CollectionContentLambda implements Function2 {
    // selects which factory's content body is invoked
    public final int kind;
    /**
     * Must be an instance of the factory class that kind names in invoke, for example
     * OpeningSpecialCollectionViewModelFactory for kind 0; any other class makes the cast there
     * throw ClassCastException.
     */
    public final ViewModelFactory factory;
    /**
     * Passed through as the first DrawViewContent argument in every branch; being a raw List, its
     * element type is not checked here.
     */
    public final List list;
    /**
     * Forwarded unchanged to DrawViewContent in every branch.
     */
    public final Modifier modifier;
    /**
     * Cast per kind to the view model that factory draws, e.g. ListingCollectionViewModel for
     * kinds 0, 1, 2, 4 and 6; a null model passes any cast and reaches the factory as null.
     */
    public final ViewModel model;
    /**
     * Cast to CollectionViewFactoryArguments for kinds 0 to 9 and to ItemViewFactoryArguments for
     * every other kind, so the kind must match the family the arguments belong to.
     */
    public final ViewFactoryArguments arguments;
    /**
     * Passed as is to every DrawViewContent call; unlike model and arguments it is never cast.
     */
    public final FactoryHelper helper;
    /**
     * Compose changed flags captured at construction; invoke ORs in bit 0 on a copy before
     * forwarding, so this stored value is never modified.
     */
    public final int changed;

    /**
     * Takes kind last although it is the first field assigned; assignment order has no effect
     * because no field is read during construction.
     */
    public CollectionContentLambda(ViewModelFactory factory, List list, Modifier modifier, ViewModel model,
            ViewFactoryArguments arguments, FactoryHelper helper, int changed, int kind) {
        this.kind = kind;
        this.factory = factory;
        this.list = list;
        this.modifier = modifier;
        this.model = model;
        this.arguments = arguments;
        this.helper = helper;
        this.changed = changed;
    }

    /**
     * Called by Compose with the Composer and a changed-flags integer, which is not read: the
     * factory's content is redrawn with the captured changed value, forced to recompose.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        // Only kinds 0 to 28 have their own branch; every other int, including negatives and 29
        // and above, falls to default and is treated as OpeningStandardCardViewModelFactory.
        switch (this.kind) {
            // Each branch builds its changed argument the same way: e.g. a captured changed of 6
            // (binary 110) becomes 6 | 1 = 7, while 7 stays 7, so setting bit 0 is idempotent;
            // Compose's updateChangedFlags then rewrites that value before DrawViewContent
            // receives it.
            case 0:
                ((OpeningSpecialCollectionViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (ListingCollectionViewModel) this.model, (CollectionViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                // Every branch returns Unit.INSTANCE, Kotlin's no-result value, so a caller sees
                // the same object whichever kind ran.
                return Unit.INSTANCE;
            case 1:
                ((OpeningStandardCollectionViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (ListingCollectionViewModel) this.model, (CollectionViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kind 2 uses the same ListingCollectionViewModel and CollectionViewFactoryArguments
            // as kinds 0 and 1; only the factory cast changes.
            case 2:
                ((OpeningStandardWithBoxNewsCollectionViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (ListingCollectionViewModel) this.model, (CollectionViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kinds 3 and 5 cast the model to SingleItemCollectionViewModel instead of
            // ListingCollectionViewModel, so they need a single-item model while still taking
            // collection arguments.
            case 3:
                ((PageHeadingCollectionViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (SingleItemCollectionViewModel) this.model, (CollectionViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kinds 4 and 6 also take ListingCollectionViewModel, completing the five
            // listing-based collection kinds.
            case 4:
                ((PodcastsCollectionViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (ListingCollectionViewModel) this.model, (CollectionViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Same model and argument types as kind 3; only the factory class differs.
            case 5:
                ((SingleItemCollectionViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (SingleItemCollectionViewModel) this.model, (CollectionViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                ((SliderItemNewsCollectionViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (ListingCollectionViewModel) this.model, (CollectionViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kinds 7, 8 and 9 each expect their own collection view model type:
            // TeamGridCollectionViewModel, TeamSliderCollectionViewModel and
            // VideoHighlightCollectionViewModel respectively.
            case 7:
                ((TeamGridCollectionViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (TeamGridCollectionViewModel) this.model, (CollectionViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                ((TeamSliderCollectionViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (TeamSliderCollectionViewModel) this.model, (CollectionViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                ((VideoHighlightCollectionViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (VideoHighlightCollectionViewModel) this.model, (CollectionViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // From here on the factories are item factories, so from kind 10 on arguments must be
            // an ItemViewFactoryArguments or the cast fails with ClassCastException.
            case 10:
                ((BoxNewsCardViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (BoxNewsCardViewModel) this.model, (ItemViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Shares BoxNewsCardViewModel and ItemViewFactoryArguments with kind 10; the two kinds
            // differ only in which factory draws the same model type.
            case 11:
                ((BoxSoftNewsCardViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (BoxNewsCardViewModel) this.model, (ItemViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Each item kind from 12 to 28, and the default, casts the model to a type of its own,
            // so the model's class must follow the kind exactly.
            case 12:
                ((BreakingNewsCardViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (BreakingCardViewModel) this.model, (ItemViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                ((BreakingNewsTableItemCardViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (BreakingNewsTableItemViewModel) this.model, (ItemViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                ((CommentsContainerViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (CommentsContainerViewModel) this.model, (ItemViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                ((ContestantItemCardViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (ContestantItemCardViewModel) this.model, (ItemViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                ((DisclaimerItemCardViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (DisclaimerItemCardViewModel) this.model, (ItemViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                ((EditorialSliderItemViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (EditorialSliderItemViewModel) this.model, (ItemViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 18:
                ((FotoLookCardViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (FotoLookCardViewModel) this.model, (ItemViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 19:
                ((GalleryCardViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (GalleryCardViewModel) this.model, (ItemViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 20:
                ((HeadingLeafCardViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (HeadingLeafCardViewModel) this.model, (ItemViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 21:
                ((HtmlItemCardViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (HtmlItemCardViewModel) this.model, (ItemViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 22:
                ((ItemHubCardViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (ItemHubCardViewModel) this.model, (ItemViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 23:
                ((LighteningCardViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (LighteningCardViewModel) this.model, (ItemViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 24:
                ((LiveUpdatesContainerViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (LiveUpdatesContainerViewModel) this.model, (ItemViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // The factory here is MatchReportItemViewModelFactory while the model is
            // MatchReportCardItemViewModel; the two names differ, so match them by the casts, not
            // by name.
            case 25:
                ((MatchReportItemViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (MatchReportCardItemViewModel) this.model, (ItemViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 26:
                ((NewsContentContainerViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (NewsContentContainerViewModel) this.model, (ItemViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kinds 27, 28 and the default branch draw the three opening card variants, small,
            // special and standard, each with its own model type.
            case 27:
                ((OpeningSmallCardViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (OpeningSmallCardViewModel) this.model, (ItemViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 28:
                ((OpeningSpecialCardViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (OpeningSpecialCardViewModel) this.model, (ItemViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Reached by kind 29 and by any value no case above lists; an unexpected kind
            // therefore surfaces as a ClassCastException here unless factory really is an
            // OpeningStandardCardViewModelFactory.
            default:
                ((OpeningStandardCardViewModelFactory) this.factory).DrawViewContent(this.list, this.modifier, (OpeningStandardCardViewModel) this.model, (ItemViewFactoryArguments) this.arguments, this.helper, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                // invoke either returns Unit.INSTANCE or lets an exception from a cast or from
                // DrawViewContent propagate; there is no other exit.
                return Unit.INSTANCE;
        }
    }
}
