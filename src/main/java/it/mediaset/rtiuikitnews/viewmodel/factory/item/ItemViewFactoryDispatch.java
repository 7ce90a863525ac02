package it.mediaset.rtiuikitnews.viewmodel.factory.item;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel;
import it.mediaset.rtiuikitcore.viewmodel.ViewModel;
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments;
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewFactoryArguments;
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewFactoryArguments;
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory;
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper;
import it.mediaset.rtiuikitnews.viewmodel.OpinionCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.PageHeadingCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.PlayerSideCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.PodcastCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.PollCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.PollHubCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.PubbliredazionaleCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.QuoteCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.SliderItemBoxCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.TagCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.VideoHighlightItemViewModel;
import it.mediaset.rtiuikitnews.viewmodel.factory.section.GenericNewsSectionViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.section.ScoreboardSectionViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.section.VideoHighLightNewsSectionViewModelFactory;

import java.util.List;

import kotlin.jvm.functions.Function2;

/* variant selects the factory whose composable content is redrawn; factory, model and arguments are cast to match it */
public final class ItemViewFactoryDispatch implements Function2 {
    public final int variant;
    public final FactoryHelper factoryHelper;
    /**
     * Passed unchanged to every target as its own int argument, separate from the int given to
     * invoke.
     */
    public final int changed;
    public final List list;
    public final Modifier modifier;
    public final ViewModel viewModel;
    public final ViewFactoryArguments arguments;
    public final ViewModelFactory factory;

    /**
     * Note the order of the two ints: the first is stored as changed and forwarded to the target,
     * the second is the variant. Swapping them still compiles but dispatches wrongly.
     */
    public ItemViewFactoryDispatch(ViewModelFactory viewModelFactory, List list, Modifier modifier, ViewModel viewModel, ViewFactoryArguments viewFactoryArguments, FactoryHelper factoryHelper, int i, int i2) {
        this.variant = i2;
        this.factory = viewModelFactory;
        this.list = list;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.arguments = viewFactoryArguments;
        this.factoryHelper = factoryHelper;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each variant casts the stored factory, model and arguments to the types its target
        // needs; a wrong pairing fails with ClassCastException only when invoke runs, not at
        // construction.
        switch (this.variant) {
            case 0:
                OpinionCardViewModelFactory opinionCardViewModelFactory = (OpinionCardViewModelFactory) this.factory;
                // obj must be the Composer and obj2 a boxed Integer; both are passed through after
                // changed.
                return OpinionCardViewModelFactory.redrawViewContentComposable(opinionCardViewModelFactory, this.list, this.modifier, (OpinionCardViewModel) this.viewModel, (ItemViewFactoryArguments) this.arguments, this.factoryHelper, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                PageHeadingCardViewModelFactory pageHeadingCardViewModelFactory = (PageHeadingCardViewModelFactory) this.factory;
                return PageHeadingCardViewModelFactory.redrawViewContentComposable(pageHeadingCardViewModelFactory, this.list, this.modifier, (PageHeadingCardViewModel) this.viewModel, (ItemViewFactoryArguments) this.arguments, this.factoryHelper, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                PlayerSideCardViewModelFactory playerSideCardViewModelFactory = (PlayerSideCardViewModelFactory) this.factory;
                return PlayerSideCardViewModelFactory.redrawViewContentComposable(playerSideCardViewModelFactory, this.list, this.modifier, (PlayerSideCardViewModel) this.viewModel, (ItemViewFactoryArguments) this.arguments, this.factoryHelper, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                PodcastInactiveCardViewModelFactory podcastInactiveCardViewModelFactory = (PodcastInactiveCardViewModelFactory) this.factory;
                // The factory for this variant takes the general PodcastCardViewModel, not a type
                // specific to the inactive card.
                return PodcastInactiveCardViewModelFactory.redrawViewContentComposable(podcastInactiveCardViewModelFactory, this.list, this.modifier, (PodcastCardViewModel) this.viewModel, (ItemViewFactoryArguments) this.arguments, this.factoryHelper, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                PollCardViewModelFactory pollCardViewModelFactory = (PollCardViewModelFactory) this.factory;
                return PollCardViewModelFactory.drawPollCardComposable(pollCardViewModelFactory, this.list, this.modifier, (PollCardViewModel) this.viewModel, (ItemViewFactoryArguments) this.arguments, this.factoryHelper, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                PollHubCardViewModelFactory pollHubCardViewModelFactory = (PollHubCardViewModelFactory) this.factory;
                return PollHubCardViewModelFactory.redrawPollHubCardComposable(pollHubCardViewModelFactory, this.list, this.modifier, (PollHubCardViewModel) this.viewModel, (ItemViewFactoryArguments) this.arguments, this.factoryHelper, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                PubbliredazionaleCardViewModelFactory pubbliredazionaleCardViewModelFactory = (PubbliredazionaleCardViewModelFactory) this.factory;
                return PubbliredazionaleCardViewModelFactory.redrawPubbliredazionaleCardComposable(pubbliredazionaleCardViewModelFactory, this.list, this.modifier, (PubbliredazionaleCardViewModel) this.viewModel, (ItemViewFactoryArguments) this.arguments, this.factoryHelper, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                QuoteCardViewModelFactory quoteCardViewModelFactory = (QuoteCardViewModelFactory) this.factory;
                return QuoteCardViewModelFactory.redrawQuoteCardComposable(quoteCardViewModelFactory, this.list, this.modifier, (QuoteCardViewModel) this.viewModel, (ItemViewFactoryArguments) this.arguments, this.factoryHelper, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                SliderItemBoxCardViewModelFactory sliderItemBoxCardViewModelFactory = (SliderItemBoxCardViewModelFactory) this.factory;
                return SliderItemBoxCardViewModelFactory.redrawViewContentComposable(sliderItemBoxCardViewModelFactory, this.list, this.modifier, (SliderItemBoxCardViewModel) this.viewModel, (ItemViewFactoryArguments) this.arguments, this.factoryHelper, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                TagCardViewModelFactory tagCardViewModelFactory = (TagCardViewModelFactory) this.factory;
                return TagCardViewModelFactory.recomposeViewContentComposable(tagCardViewModelFactory, this.list, this.modifier, (TagCardViewModel) this.viewModel, (ItemViewFactoryArguments) this.arguments, this.factoryHelper, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                VideoHighlightItemViewModelFactory videoHighlightItemViewModelFactory = (VideoHighlightItemViewModelFactory) this.factory;
                return VideoHighlightItemViewModelFactory.recomposeViewContentComposable(videoHighlightItemViewModelFactory, this.list, this.modifier, (VideoHighlightItemViewModel) this.viewModel, (ItemViewFactoryArguments) this.arguments, this.factoryHelper, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // From variant 11 on, the targets are section factories, so the model must be a
            // SectionViewModel and the arguments SectionViewFactoryArguments, not item arguments.
            case 11:
                GenericNewsSectionViewModelFactory genericNewsSectionViewModelFactory = (GenericNewsSectionViewModelFactory) this.factory;
                return GenericNewsSectionViewModelFactory.drawViewContentWithRecomposeComposable(genericNewsSectionViewModelFactory, this.list, this.modifier, (SectionViewModel) this.viewModel, (SectionViewFactoryArguments) this.arguments, this.factoryHelper, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                ScoreboardSectionViewModelFactory scoreboardSectionViewModelFactory = (ScoreboardSectionViewModelFactory) this.factory;
                return ScoreboardSectionViewModelFactory.drawViewContentWithRecomposeComposable(scoreboardSectionViewModelFactory, this.list, this.modifier, (SectionViewModel) this.viewModel, (SectionViewFactoryArguments) this.arguments, this.factoryHelper, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Every value above 12 and every negative value reaches the video highlight section
            // factory, and its casts then decide whether the call works.
            default:
                VideoHighLightNewsSectionViewModelFactory videoHighLightNewsSectionViewModelFactory = (VideoHighLightNewsSectionViewModelFactory) this.factory;
                return VideoHighLightNewsSectionViewModelFactory.redrawViewContentComposable(videoHighLightNewsSectionViewModelFactory, this.list, this.modifier, (SectionViewModel) this.viewModel, (SectionViewFactoryArguments) this.arguments, this.factoryHelper, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
