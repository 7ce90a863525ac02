/*
 * Packages one deferred call as a no-argument function. The constructor captures a selector and
 * two objects. Later, invoke() casts those objects to the types that the selector's case expects,
 * passes them to a static helper and returns that helper's result unchanged. All three fields are
 * final, so each instance stays bound to one action for its whole life and the caller picks that
 * action through the id it supplies. Selectors 0 to 28 each have their own case, and any other
 * value falls through to the poll hub card click.
 */
package it.mediaset.rtiuikitcore.view.common.imageloader.legacy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;

import it.mediaset.rtiuikitcore.model.graphql.IPage;
import it.mediaset.rtiuikitcore.model.graphql.item.TeamItem;
import it.mediaset.rtiuikitcore.view.common.pagehost.PageLazyColumnKt;
import it.mediaset.rtiuikitcore.view.concrete.other.CollapsibleView;
import it.mediaset.rtiuikitcore.view.lazylist.PageHostLazyListImpl;
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper;
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.interfaces.DisposableComponent;
import it.mediaset.rtiuikitnews.view.compose.card.BoxItemVariantType;
import it.mediaset.rtiuikitnews.view.compose.card.BreakingNewsExtKt;
import it.mediaset.rtiuikitnews.view.compose.card.BreakingNewsTableItemExtKt;
import it.mediaset.rtiuikitnews.view.compose.card.ItemHubCardExtKt;
import it.mediaset.rtiuikitnews.view.compose.card.NewsBoxExtKt;
import it.mediaset.rtiuikitnews.view.compose.card.PodcastCardExtKt;
import it.mediaset.rtiuikitnews.view.compose.common.SearchExtKt;
import it.mediaset.rtiuikitnews.view.compose.common.widget.CTeamGridCardKt;
import it.mediaset.rtiuikitnews.view.compose.container.CommentsExtKt;
import it.mediaset.rtiuikitnews.view.util.Comment;
import it.mediaset.rtiuikitnews.view.util.PlayerHolder;
import it.mediaset.rtiuikitnews.viewmodel.BoxNewsCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.BreakingCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.BreakingNewsTableCollectionViewModel;
import it.mediaset.rtiuikitnews.viewmodel.BreakingNewsTableItemViewModel;
import it.mediaset.rtiuikitnews.viewmodel.ContestantItemCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.EditorialSliderItemViewModel;
import it.mediaset.rtiuikitnews.viewmodel.FotoLookCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.HeadingLeafCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.ItemHubCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.LighteningCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel;
import it.mediaset.rtiuikitnews.viewmodel.OpinionCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.PlayerSideCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.PollCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.PollHubCardViewModel;
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.BreakingNewsTableCollectionViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.SliderItemNewsCollectionViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.ContestantItemCardViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.EditorialSliderItemViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.FotoLookCardViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.HeadingLeafCardViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.ItemHubCardViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.LighteningCardViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.OpinionCardViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.PlayerSideCardViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.PollCardViewModelFactory;
import it.mediaset.rtiuikitnews.viewmodel.factory.item.PollHubCardViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * Implements Kotlin's Function0, so an instance can go wherever a no-argument function is
 * expected. The return type is a plain Object, and callers receive whatever the selected helper
 * produced.
 */
public final class LegacyLoaderTask implements Function0 {
    // Chooses which action invoke() runs
    public final int selector;
    /**
     * Holds the first captured value. Its runtime type must match the cast in the chosen case, for
     * example a Point for selector 0 or a Bitmap for selector 1. If it does not match, invoke()
     * throws ClassCastException.
     */
    public final Object receiver;
    /**
     * Holds the second captured value, which is cast in the same way. A null value passes any cast
     * and is handed to the helper as it is.
     */
    public final Object argument;

    /**
     * Stores the values without any checks, so a wrong id or mismatched objects only surface as a
     * failure when invoke() runs.
     */
    public LegacyLoaderTask(int id, Object receiver, Object argument) {
        this.selector = id;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Takes no input of its own and reads everything from the fields set at construction. Calling
     * it twice therefore repeats the same helper call with the same two objects.
     */
    @Override
    public final Object invoke() {
        // The selector is not range checked. An id of 29, of -1 or any other unlisted value lands
        // in the default case and is handled as a poll hub card click.
        switch (this.selector) {
            case 0:
                Point size = (Point) this.receiver;
                Object referent = this.argument;
                // The model is typed only as Object, so any model kind can be described alongside
                // the target size.
                return GlideLegacyLoaderKt.describeLoad(size, referent);
            case 1:
                Bitmap resultBitmap = (Bitmap) this.receiver;
                Object actualModel = this.argument;
                // The helper takes the model first and the bitmap second, which is the reverse of
                // the field order (receiver then argument).
                return GlideLegacyLoaderKt$load$result$1.describeResourceReady(actualModel, resultBitmap);
            case 2:
                PageHostLazyListImpl hostView = (PageHostLazyListImpl) this.receiver;
                IPage page = (IPage) this.argument;
                // Receives the host list together with the page it should produce composable
                // content for.
                return PageLazyColumnKt.composableFunctionsForPage(hostView, page);
            case 3:
                Context appCtx = (Context) this.receiver;
                Function1 blk = (Function1) this.argument;
                // The argument must be a Function1 that is handed to the recycler view creation
                // together with the context.
                return PageLazyColumnKt.createPageHostRecyclerView(appCtx, blk);
            case 4:
                Context viewCtx = (Context) this.receiver;
                CollapsibleView pane = (CollapsibleView) this.argument;
                // Receives the context and the collapsible view that the tap gesture detector is
                // built for.
                return CollapsibleView.createTapGestureDetector(viewCtx, pane);
            case 5:
                FactoryHelper core = (FactoryHelper) this.receiver;
                DisposableComponent resource = (DisposableComponent) this.argument;
                // Cases 5 and 6 both need a FactoryHelper receiver but differ in the argument: a
                // DisposableComponent here and a String tag in case 6. Swapping these two ids at a
                // call site fails at the cast.
                return FactoryHelper.removeComponent(core, resource);
            case 6:
                FactoryHelper hub = (FactoryHelper) this.receiver;
                String tag = (String) this.argument;
                return FactoryHelper.disposeTagged(hub, tag);
            case 7:
                BreakingCardViewModel target = (BreakingCardViewModel) this.receiver;
                Function1 dispatch = (Function1) this.argument;
                // Cases 7 to 9 pair a card view model as receiver with a Function1 callback as
                // argument and forward both to that card's click helper.
                return BreakingNewsExtKt.onCardClick(target, dispatch);
            case 8:
                BreakingNewsTableItemViewModel row = (BreakingNewsTableItemViewModel) this.receiver;
                Function1 callback = (Function1) this.argument;
                return BreakingNewsTableItemExtKt.onItemClick(row, callback);
            case 9:
                ItemHubCardViewModel acc = (ItemHubCardViewModel) this.receiver;
                Function1 navAction = (Function1) this.argument;
                return ItemHubCardExtKt.invokeLinkClicked(acc, navAction);
            case 10:
                BoxItemVariantType kind = (BoxItemVariantType) this.receiver;
                BoxNewsCardViewModel box = (BoxNewsCardViewModel) this.argument;
                // Here the enum variant is the receiver and the view model is the argument, the
                // reverse of the view-model-first order used by most cases.
                return NewsBoxExtKt.invokeVariantAction(kind, box);
            case 11:
                Function1 podcastClick = (Function1) this.receiver;
                State stateHolder = (State) this.argument;
                // Cases 11 to 14 use the opposite layout: the Function1 callback is the receiver
                // and the state or item it works with is the argument.
                return PodcastCardExtKt.invokePodcastAction(podcastClick, stateHolder);
            case 12:
                Function1 textChange = (Function1) this.receiver;
                MutableState queryState = (MutableState) this.argument;
                // Needs a MutableState, not a read-only State, since this helper is given the
                // query state together with the text change callback.
                return SearchExtKt.clearSearchText(textChange, queryState);
            case 13:
                Function1 gridClick = (Function1) this.receiver;
                TeamItem team = (TeamItem) this.argument;
                return CTeamGridCardKt.invokeGridItemClick(gridClick, team);
            case 14:
                Function1 subClick = (Function1) this.receiver;
                Comment.SubLevel subComment = (Comment.SubLevel) this.argument;
                // The argument must be the SubLevel nested type of Comment, so any other Comment
                // value fails the cast.
                return CommentsExtKt.onSubCommentSelected(subClick, subComment);
            case 15:
                Context activityCtx = (Context) this.receiver;
                CoroutineScope defaultScope = (CoroutineScope) this.argument;
                // Receives the context together with the captured coroutine scope as its second
                // input.
                return PlayerHolder.getActivityScope(activityCtx, defaultScope);
            case 16:
                BreakingNewsTableCollectionViewModel collection = (BreakingNewsTableCollectionViewModel) this.receiver;
                FactoryHelper helper = (FactoryHelper) this.argument;
                // Cases 16, 19 to 21 and 24 to 27 share one shape: a card or collection view model
                // as receiver and a FactoryHelper as argument.
                return BreakingNewsTableCollectionViewModelFactory.navigateToLink(collection, helper);
            case 17:
                MutableState layoutDensityState = (MutableState) this.receiver;
                Density latestDensity = (Density) this.argument;
                // Receives the holder first and the new Density second, so a Density must be
                // captured as the argument.
                return SliderItemNewsCollectionViewModelFactory.updateLayoutDensity(layoutDensityState, latestDensity);
            case 18:
                SliderItemNewsCollectionViewModelFactory factory = (SliderItemNewsCollectionViewModelFactory) this.receiver;
                ListingCollectionViewModel viewModel = (ListingCollectionViewModel) this.argument;
                // The receiver is the factory instance itself rather than a view model, and the
                // listing collection view model is the argument.
                return SliderItemNewsCollectionViewModelFactory.bindListingCollection(factory, viewModel);
            case 19:
                ContestantItemCardViewModel entry = (ContestantItemCardViewModel) this.receiver;
                FactoryHelper coordinator = (FactoryHelper) this.argument;
                return ContestantItemCardViewModelFactory.navigateToCardLink(entry, coordinator);
            case 20:
                EditorialSliderItemViewModel slide = (EditorialSliderItemViewModel) this.receiver;
                FactoryHelper runtime = (FactoryHelper) this.argument;
                return EditorialSliderItemViewModelFactory.navigateToLink(slide, runtime);
            case 21:
                FotoLookCardViewModel card = (FotoLookCardViewModel) this.receiver;
                FactoryHelper session = (FactoryHelper) this.argument;
                return FotoLookCardViewModelFactory.navigateToLink(card, session);
            case 22:
                HeadingLeafCardViewModel headingCard = (HeadingLeafCardViewModel) this.receiver;
                State scrollAnchor = (State) this.argument;
                // Unlike its neighbours, this case takes a State as argument instead of a
                // FactoryHelper, together with the heading card.
                return HeadingLeafCardViewModelFactory.isMilestoneVisible(headingCard, scrollAnchor);
            case 23:
                CoroutineScope interactionScope = (CoroutineScope) this.receiver;
                FactoryHelper ownerFactory = (FactoryHelper) this.argument;
                // The receiver is a CoroutineScope rather than a view model, and the FactoryHelper
                // comes second as usual.
                return HeadingLeafCardViewModelFactory.scrollToComments(interactionScope, ownerFactory);
            case 24:
                ItemHubCardViewModel hubCard = (ItemHubCardViewModel) this.receiver;
                FactoryHelper hubFactory = (FactoryHelper) this.argument;
                return ItemHubCardViewModelFactory.navigateToLink(hubCard, hubFactory);
            case 25:
                LighteningCardViewModel eventCard = (LighteningCardViewModel) this.receiver;
                FactoryHelper eventFactory = (FactoryHelper) this.argument;
                return LighteningCardViewModelFactory.navigateToLink(eventCard, eventFactory);
            case 26:
                OpinionCardViewModel opinionCard = (OpinionCardViewModel) this.receiver;
                FactoryHelper opinionFactory = (FactoryHelper) this.argument;
                return OpinionCardViewModelFactory.openLink(opinionCard, opinionFactory);
            case 27:
                PlayerSideCardViewModel sideCard = (PlayerSideCardViewModel) this.receiver;
                FactoryHelper sideFactory = (FactoryHelper) this.argument;
                return PlayerSideCardViewModelFactory.openLink(sideCard, sideFactory);
            case 28:
                PollCardViewModel pollCard = (PollCardViewModel) this.receiver;
                FactoryHelper pollFactory = (FactoryHelper) this.argument;
                // The helper takes the factory before the card, so the fields are passed in
                // reverse order compared with the other FactoryHelper cases.
                return PollCardViewModelFactory.sendGetPollResultsEvent(pollFactory, pollCard);
            default:
                PollHubCardViewModel pollHubCard = (PollHubCardViewModel) this.receiver;
                FactoryHelper engine = (FactoryHelper) this.argument;
                // Handles selector 28 plus every unlisted value, so a mistyped id arrives here and
                // usually fails the PollHubCardViewModel cast.
                return PollHubCardViewModelFactory.onPollHubCardClick(pollHubCard, engine);
        }
    }

    /**
     * Always sets the selector to 1 and stores the bitmap as receiver and the model as argument,
     * matching the casts in case 1. The parameter order is the reverse of the field order.
     */
    public LegacyLoaderTask(Object argument, Bitmap bitmap) {
        this.selector = 1;
        this.argument = argument;
        this.receiver = bitmap;
    }
}
