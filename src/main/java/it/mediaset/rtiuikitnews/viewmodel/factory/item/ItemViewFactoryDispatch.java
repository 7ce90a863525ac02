/*
 * Restarts the composable content of one of fourteen view model factories. The constructor
 * captures the factory, a list, a Modifier, the model, the arguments, the helper, the changed
 * bitmask and a variant. Given the Composer as its first argument, invoke casts the factory, model
 * and arguments to the types that variant's DrawViewContent expects, then calls it. Variants 0 to
 * 10 pair item card factories with ItemViewFactoryArguments; 11, 12 and the default pair section
 * factories with SectionViewModel and SectionViewFactoryArguments. Each branch answers Unit.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* variant selects the factory whose composable content is redrawn; factory, model and arguments are cast to match it */
public final class ItemViewFactoryDispatch implements Function2 {
    /**
     * Picks the branch in invoke and must match the concrete class of factory, or the first cast
     * in that branch throws ClassCastException.
     */
    public final int variant;
    public final FactoryHelper factoryHelper;
    /**
     * The bitmask the caller received; it is never changed here, only ORed with 1 on each invoke,
     * so repeated restarts all start from the same value.
     */
    public final int changed;
    /**
     * Passed through untouched as the first DrawViewContent argument; this class never reads its
     * elements.
     */
    public final List list;
    public final Modifier modifier;
    /**
     * Held as the base ViewModel type and narrowed per branch, for example to OpinionCardViewModel
     * for 0, or to SectionViewModel for 11, 12 and the default.
     */
    public final ViewModel viewModel;
    /**
     * Item branches cast this to ItemViewFactoryArguments and section branches to
     * SectionViewFactoryArguments, so an item variant given section arguments fails at the cast.
     */
    public final ViewFactoryArguments arguments;
    /**
     * Held as the base ViewModelFactory; each branch casts it to exactly one concrete factory
     * class before calling DrawViewContent.
     */
    public final ViewModelFactory factory;

    /**
     * Assigns each argument to its field with no checks; null or mismatched values surface only
     * when invoke casts or calls them.
     */
    public ItemViewFactoryDispatch(ViewModelFactory viewModelFactory, List list, Modifier modifier, ViewModel viewModel, ViewFactoryArguments viewFactoryArguments, FactoryHelper factoryHelper, int changed, int variant) {
        this.variant = variant;
        this.factory = viewModelFactory;
        this.list = list;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.arguments = viewFactoryArguments;
        this.factoryHelper = factoryHelper;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj2, the second Function2 argument, is never read; only obj, the Composer, is
        // forwarded. With changed 6, every branch passes updateChangedFlags(7), since 6 | 1 = 7;
        // with changed 7 the value is still 7.
        switch (this.variant) {
            case 0:
                OpinionCardViewModelFactory opinionCardViewModelFactory = (OpinionCardViewModelFactory) this.factory;
                // obj must be the Composer; the content is redrawn with changed forced to recompose.
                opinionCardViewModelFactory.DrawViewContent(this.list, this.modifier, (OpinionCardViewModel) this.viewModel, (ItemViewFactoryArguments) this.arguments, this.factoryHelper, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variants 1 to 10 follow the pattern of 0: cast the factory and model to the matching
            // card types, keep ItemViewFactoryArguments, and forward the list, modifier and helper
            // unchanged.
            case 1:
                PageHeadingCardViewModelFactory pageHeadingCardViewModelFactory = (PageHeadingCardViewModelFactory) this.factory;
                pageHeadingCardViewModelFactory.DrawViewContent(this.list, this.modifier, (PageHeadingCardViewModel) this.viewModel, (ItemViewFactoryArguments) this.arguments, this.factoryHelper, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                PlayerSideCardViewModelFactory playerSideCardViewModelFactory = (PlayerSideCardViewModelFactory) this.factory;
                playerSideCardViewModelFactory.DrawViewContent(this.list, this.modifier, (PlayerSideCardViewModel) this.viewModel, (ItemViewFactoryArguments) this.arguments, this.factoryHelper, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // This is the one item case whose model type does not share its factory's name:
            // PodcastInactiveCardViewModelFactory draws a PodcastCardViewModel.
            case 3:
                PodcastInactiveCardViewModelFactory podcastInactiveCardViewModelFactory = (PodcastInactiveCardViewModelFactory) this.factory;
                podcastInactiveCardViewModelFactory.DrawViewContent(this.list, this.modifier, (PodcastCardViewModel) this.viewModel, (ItemViewFactoryArguments) this.arguments, this.factoryHelper, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // 4 and 5 are distinct branches: 4 expects a PollCardViewModelFactory with a
            // PollCardViewModel, and 5 a PollHubCardViewModelFactory with a PollHubCardViewModel.
            case 4:
                PollCardViewModelFactory pollCardViewModelFactory = (PollCardViewModelFactory) this.factory;
                pollCardViewModelFactory.DrawViewContent(this.list, this.modifier, (PollCardViewModel) this.viewModel, (ItemViewFactoryArguments) this.arguments, this.factoryHelper, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                PollHubCardViewModelFactory pollHubCardViewModelFactory = (PollHubCardViewModelFactory) this.factory;
                pollHubCardViewModelFactory.DrawViewContent(this.list, this.modifier, (PollHubCardViewModel) this.viewModel, (ItemViewFactoryArguments) this.arguments, this.factoryHelper, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                PubbliredazionaleCardViewModelFactory pubbliredazionaleCardViewModelFactory = (PubbliredazionaleCardViewModelFactory) this.factory;
                pubbliredazionaleCardViewModelFactory.DrawViewContent(this.list, this.modifier, (PubbliredazionaleCardViewModel) this.viewModel, (ItemViewFactoryArguments) this.arguments, this.factoryHelper, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                QuoteCardViewModelFactory quoteCardViewModelFactory = (QuoteCardViewModelFactory) this.factory;
                quoteCardViewModelFactory.DrawViewContent(this.list, this.modifier, (QuoteCardViewModel) this.viewModel, (ItemViewFactoryArguments) this.arguments, this.factoryHelper, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                SliderItemBoxCardViewModelFactory sliderItemBoxCardViewModelFactory = (SliderItemBoxCardViewModelFactory) this.factory;
                sliderItemBoxCardViewModelFactory.DrawViewContent(this.list, this.modifier, (SliderItemBoxCardViewModel) this.viewModel, (ItemViewFactoryArguments) this.arguments, this.factoryHelper, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                TagCardViewModelFactory tagCardViewModelFactory = (TagCardViewModelFactory) this.factory;
                tagCardViewModelFactory.DrawViewContent(this.list, this.modifier, (TagCardViewModel) this.viewModel, (ItemViewFactoryArguments) this.arguments, this.factoryHelper, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Variant 10 is the last item-card branch and its model is a
            // VideoHighlightItemViewModel. The default branch, whose factory has a similar name,
            // takes a SectionViewModel instead.
            case 10:
                VideoHighlightItemViewModelFactory videoHighlightItemViewModelFactory = (VideoHighlightItemViewModelFactory) this.factory;
                videoHighlightItemViewModelFactory.DrawViewContent(this.list, this.modifier, (VideoHighlightItemViewModel) this.viewModel, (ItemViewFactoryArguments) this.arguments, this.factoryHelper, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // From 11 on, the model and arguments are narrowed only to the generic section types,
            // SectionViewModel and SectionViewFactoryArguments, not to a factory-specific model.
            case 11:
                GenericNewsSectionViewModelFactory genericNewsSectionViewModelFactory = (GenericNewsSectionViewModelFactory) this.factory;
                genericNewsSectionViewModelFactory.DrawViewContent(this.list, this.modifier, (SectionViewModel) this.viewModel, (SectionViewFactoryArguments) this.arguments, this.factoryHelper, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                ScoreboardSectionViewModelFactory scoreboardSectionViewModelFactory = (ScoreboardSectionViewModelFactory) this.factory;
                scoreboardSectionViewModelFactory.DrawViewContent(this.list, this.modifier, (SectionViewModel) this.viewModel, (SectionViewFactoryArguments) this.arguments, this.factoryHelper, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Catches 13 and every other unmatched value, negatives included, so an out-of-range
            // variant tries the video highlight news section factory and throws ClassCastException
            // if factory is not a VideoHighLightNewsSectionViewModelFactory.
            default:
                VideoHighLightNewsSectionViewModelFactory videoHighLightNewsSectionViewModelFactory = (VideoHighLightNewsSectionViewModelFactory) this.factory;
                videoHighLightNewsSectionViewModelFactory.DrawViewContent(this.list, this.modifier, (SectionViewModel) this.viewModel, (SectionViewFactoryArguments) this.arguments, this.factoryHelper, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
