/*
 * Builds one read-only list holding a single instance of each news view-model factory and makes it
 * reachable as a top-level property and as a function. Each factory is created with its
 * no-argument constructor when the property is first initialized, so every reader of the property
 * or caller of getNewsViewModelFactories gets the same list and the same factory objects. The
 * function returns the property's list as it is and creates nothing new. The list only gathers the
 * factories; nothing in this file looks them up or calls them.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory

import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.areacontainer.NewsDefaultAreaContainerModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.AdvCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.BoxNewsBigWithMiniCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.BoxNewsCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.BoxNewsMiniCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.BoxNewsSmallListingCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.BreakingNewsCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.BreakingNewsTableCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.ContestantItemCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.EditorialSliderItemNewsCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.FotoLookViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.HorizontalIndicatorCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.ListingItemCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.ListingItemMiniCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.MatchReportCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.MayInterestCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.OpeningSmallCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.OpeningSmallWithBoxNewsCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.OpeningSpecialCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.OpeningStandardCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.OpeningStandardWithBoxNewsCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.PageHeadingCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.PodcastsCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.SingleItemCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.SliderItemNewsCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.TeamGridCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.TeamSliderCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.VideoHighlightCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.BoxNewsCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.BoxSoftNewsCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.BreakingNewsCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.BreakingNewsTableItemCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.CommentsContainerViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.ContestantItemCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.DisclaimerItemCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.EditorialSliderItemViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.FotoLookCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.GalleryCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.HeadingLeafCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.HtmlItemCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.ItemHubCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.LighteningCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.LiveUpdatesContainerViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.MatchReportItemViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.NewsContentContainerViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.OpeningSmallCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.OpeningSpecialCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.OpeningStandardCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.OpinionCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.PageHeadingCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.PlayerSideCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.PodcastInactiveCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.PollCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.PollHubCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.PubbliredazionaleCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.QuoteCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.SliderItemBoxCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.TagCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.VideoHighlightItemViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.section.GenericNewsSectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.section.ScoreboardSectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.section.VideoHighLightNewsSectionViewModelFactory

/**
 * Every element is typed with star projections, so factories with different type arguments fit in
 * one list, and an element read back from it is only a ViewModelFactory<*, *, *>. Under these
 * projections, any parameter that uses one of the three type arguments as input accepts nothing
 * until the element is cast to a concrete type. The group comments below are labels only:
 * PollHubCardViewModelFactory is imported from the item package but sits under Containers. To
 * register a new factory, import it and add its constructor call here. The trailing comma allows a
 * new entry to go after the last one without editing that line.
 */
val newsViewModelFactories: List<ViewModelFactory<*, *, *>> = listOf(
    // Areas
    NewsDefaultAreaContainerModelFactory(),

    // Sections
    GenericNewsSectionViewModelFactory(),
    VideoHighLightNewsSectionViewModelFactory(),
    ScoreboardSectionViewModelFactory(),

    // Collection
    MatchReportCollectionViewModelFactory(),
    HorizontalIndicatorCollectionViewModelFactory(),
    AdvCollectionViewModelFactory(),
    BoxNewsCollectionViewModelFactory(),
    BoxNewsBigWithMiniCollectionViewModelFactory(),
    BoxNewsMiniCollectionViewModelFactory(),
    BoxNewsSmallListingCollectionViewModelFactory(),
    BreakingNewsCollectionViewModelFactory(),
    BreakingNewsTableCollectionViewModelFactory(),
    ContestantItemCollectionViewModelFactory(),
    EditorialSliderItemNewsCollectionViewModelFactory(),
    FotoLookViewModelFactory(),
    ListingItemMiniCollectionViewModelFactory(),
    ListingItemCollectionViewModelFactory(),
    MayInterestCollectionViewModelFactory(),
    OpeningSmallCollectionViewModelFactory(),
    OpeningSmallWithBoxNewsCollectionViewModelFactory(),
    OpeningSpecialCollectionViewModelFactory(),
    OpeningStandardCollectionViewModelFactory(),
    OpeningStandardWithBoxNewsCollectionViewModelFactory(),
    PodcastsCollectionViewModelFactory(),
    SingleItemCollectionViewModelFactory(),
    SliderItemNewsCollectionViewModelFactory(),
    TeamGridCollectionViewModelFactory(),
    TeamSliderCollectionViewModelFactory(),
    VideoHighlightCollectionViewModelFactory(),
    PageHeadingCollectionViewModelFactory(),


    // Items
    BoxSoftNewsCardViewModelFactory(),
    MatchReportItemViewModelFactory(),
    BoxNewsCardViewModelFactory(),
    BreakingNewsCardViewModelFactory(),
    BreakingNewsTableItemCardViewModelFactory(),
    ContestantItemCardViewModelFactory(),
    DisclaimerItemCardViewModelFactory(),
    EditorialSliderItemViewModelFactory(),
    FotoLookCardViewModelFactory(),
    GalleryCardViewModelFactory(),
    HeadingLeafCardViewModelFactory(),
    HtmlItemCardViewModelFactory(),
    ItemHubCardViewModelFactory(),
    LighteningCardViewModelFactory(),
    OpeningSmallCardViewModelFactory(),
    OpeningStandardCardViewModelFactory(),
    OpeningSpecialCardViewModelFactory(),
    OpinionCardViewModelFactory(),
    PageHeadingCardViewModelFactory(),
    PlayerSideCardViewModelFactory(),
    PodcastInactiveCardViewModelFactory(),
    PollCardViewModelFactory(),
    PubbliredazionaleCardViewModelFactory(),
    QuoteCardViewModelFactory(),
    SliderItemBoxCardViewModelFactory(),
    TagCardViewModelFactory(),
    VideoHighlightItemViewModelFactory(),

    // Containers
    CommentsContainerViewModelFactory(),
    NewsContentContainerViewModelFactory(),
    LiveUpdatesContainerViewModelFactory(),
    PollHubCardViewModelFactory(),
)

/**
 * The shared list above, in the function form the kit's users call (its JVM name differs from
 * the property's getter, which Java callers reach under getNewsViewModelFactories).
 */
@JvmName("newsViewModelFactoriesList")
fun getNewsViewModelFactories(): List<ViewModelFactory<*, *, *>> = newsViewModelFactories
