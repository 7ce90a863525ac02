/*
 * Decides, for each item of a page, whether an ad goes before it, and builds that ad as a
 * TGComAdvItem. An AdvItem found in the content is wrapped directly. The exception is one with the
 * GPT_OUTBRAIN_CYCLE engine, which becomes the pending template of a cycle: one GPT ad at once,
 * then further ads at fixed intervals of counted regular items, alternating between the GPT and
 * Outbrain engines. Whether an item counts is decided by insertItemBefore from the section and
 * collection holding it, with shouldInsertItem applying per-collection-template limits. The
 * countdown, the last section and collection seen and the slot counters all live in fields that
 * persist across calls, so results depend on the order in which items are passed in.
 */
package com.veldevik.tgcom.ui.common

import com.veldevik.tgcom.ui.common.provider.IAdvDataProvider
import com.veldevik.tgcom.vo.AdvType
import com.veldevik.tgcom.vo.TGComAdvItem
import com.veldevik.tgcom.vo.toAdvType

import com.veldevik.tgcom.utils.AdvProvider
import it.mediaset.rtiuikitcore.ItemInserter
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.model.graphql.area.Area
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.area.AreaContainer
import it.mediaset.rtiuikitcore.model.graphql.item.AdvItem
import it.mediaset.rtiuikitcore.model.utils.toSkipProperty
import it.mediaset.rtiuikitcore.type.AdvEngine
import it.mediaset.rtiuikitcore.type.AreaContainerLayout
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.type.CardVariant
import it.mediaset.rtiuikitcore.type.CollectionFlag
import it.mediaset.rtiuikitcore.type.CollectionLayout
import it.mediaset.rtiuikitcore.type.CollectionTemplate
import it.mediaset.rtiuikitcore.type.SectionVariant
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.common.SimpleCollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.common.SimpleItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.tryCreateViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Stateful inserter: every field below carries over from one insertItemBefore call to the next, so
 * the countdown and the per-collection limits only work out when the items arrive in their
 * laid-out order.
 */
class AdvItemInserter(
    internal val dataProvider: IAdvDataProvider?,
    private val viewModelFactories: List<ViewModelFactory<*, *, *>>,
) : ItemInserter<TGComAdvItem> {

    /**
     * Counted items left before the next cycle ad; -1 means a cycle template was just taken and
     * its first ad is still to be emitted.
     */
    private var countdown = -1
    /**
     * Engine for the next cycle injection; it flips after every injection attempt, even one that
     * builds no ad, so GPT and Outbrain alternate.
     */
    private var nextAdType = AdvType.admob
    /**
     * Section of the previous item, compared by equality to tell whether the current item opened a
     * new section.
     */
    private var lastSection: SectionViewModel? = null
    /**
     * Collection of the previous item, compared by equality to tell whether the current item
     * opened a new collection.
     */
    private var lastCollection: ICollection? = null
    /**
     * Cards seen so far in the current collection for its main slot; shouldInsertItem compares it
     * with the template limit, and it is reset when a new collection starts.
     */
    private var slotCount = 0
    /**
     * Same as slotCount, for the secondary slot of mixed templates.
     */
    private var miniSlotCount = 0
    /**
     * Number of non-Outbrain ads built so far, passed as initIndex before being incremented, so
     * the first such ad gets 0.
     */
    private var admobCount = 0
    /**
     * Number of Outbrain ads built so far, used as initIndex the same way as admobCount.
     */
    private var outbrainCount = 0
    /**
     * Number of cycle injections decided, passed as cycleIndex; it also grows when the chosen
     * engine cannot build an ad.
     */
    internal var insertionCount = 0
    /**
     * Template taken from the last GPT_OUTBRAIN_CYCLE item; while it is null, regular items never
     * get an ad before them.
     */
    private var pendingItem: AdvItem? = null

    private companion object {
        /**
         * Counted items between cycle ads: with countdown reset to 5, the fifth counted item after
         * an injection gets the next ad.
         */
        const val AD_INTERVAL = 5
    }

    /**
     * Whether ads may use the user's consent, as the data provider reports it; no provider means
     * no consent.
     */
    @Suppress("UNCHECKED_CAST")
    private fun advConsentFlow(): StateFlow<Boolean> =
        dataProvider?.advStateFlow() as? StateFlow<Boolean> ?: MutableStateFlow(false)

    /**
     * Maps the item's engine through toAdvType. Returns null for an item without an engine, or for
     * Outbrain when the provider reports it disabled. A missing provider leaves Outbrain in place,
     * because null == false is false.
     */
    private fun resolveAdType(item: AdvItem): AdvType? {
        val engine = item.engine ?: return null
        val type = engine.toAdvType()
        if (type == AdvType.outbrain && dataProvider?.isOutbrainEnabled() == false) return null
        return type
    }

    /**
     * Tells whether item counts toward the cycle countdown and advances slotCount or miniSlotCount
     * as a side effect, so every call uses up a slot. SKIP_ITEM_LIMIT lifts the count limits but
     * not the card-template match. Example: for ITEM_BIG_X2 with three ITEM_BIG cards, the results
     * are true, true, false as slotCount goes 0, 1, 2.
     */
    private fun shouldInsertItem(
        collection: ICollection,
        item: IItem,
        areaContainer: AreaContainer?,
    ): Boolean {
        val always = collection.attributes?.flags?.contains(CollectionFlag.SKIP_ITEM_LIMIT).safe()
        val collectionTemplate = collection.attributes?.template
        val cardTemplate = item.cardAttributes?.template

        // Mappa CardTemplate -> slot index:
        //   ITEM_BIG=1, ITEM_MINI=2, OPENING_STANDARD=3, OPENING_SMALL=4
        val slot = when (cardTemplate) {
            CardTemplate.ITEM_BIG -> 1
            CardTemplate.ITEM_MINI -> 2
            CardTemplate.OPENING_STANDARD -> 3
            CardTemplate.OPENING_SMALL -> 4
            else -> 0
        }

        return when (collectionTemplate) {
            // Single-kind templates count a card only if its card template matches and the limit
            // is not yet reached. slotCount grows for every card, matching or not, so a
            // non-matching card also uses up the limit.
            CollectionTemplate.ITEM_BIG_X1 -> {
                val r = (always || slotCount < 1) && cardTemplate == CardTemplate.ITEM_BIG
                slotCount++
                r
            }

            CollectionTemplate.ITEM_BIG_X2 -> {
                val r = (always || slotCount < 2) && cardTemplate == CardTemplate.ITEM_BIG
                slotCount++
                r
            }

            CollectionTemplate.ITEM_BIG_X3 -> {
                val r = (always || slotCount < 3) && cardTemplate == CardTemplate.ITEM_BIG
                slotCount++
                r
            }

            CollectionTemplate.ITEM_SMALL_X3 -> {
                val r = (always || slotCount < 3) && cardTemplate == CardTemplate.ITEM_SMALL
                slotCount++
                r
            }

            CollectionTemplate.ITEM_SMALL_X4 -> {
                val r = (always || slotCount < 4) && cardTemplate == CardTemplate.ITEM_SMALL
                slotCount++
                r
            }

            CollectionTemplate.ITEM_SMALL_X8 -> {
                val r = (always || slotCount < 8) && cardTemplate == CardTemplate.ITEM_SMALL
                slotCount++
                r
            }

            CollectionTemplate.ITEM_MINI_X1 -> {
                val r = (always || slotCount < 1) && cardTemplate == CardTemplate.ITEM_MINI
                slotCount++
                r
            }

            CollectionTemplate.ITEM_MINI_X2 -> {
                val r = (always || slotCount < 2) && cardTemplate == CardTemplate.ITEM_MINI
                slotCount++
                r
            }

            CollectionTemplate.ITEM_MINI_X3 -> {
                val r = (always || slotCount < 3) && cardTemplate == CardTemplate.ITEM_MINI
                slotCount++
                r
            }

            // Mixed templates count each kind against its own counter and limit; cards of any
            // other template never count and touch no counter. Example: ITEM_BIG_WITH_ITEM_MINI_X2
            // counts one ITEM_BIG card and two ITEM_MINI cards.
            CollectionTemplate.ITEM_BIG_WITH_ITEM_MINI_X2 -> when (slot) {
                1 -> {
                    (always || slotCount < 1).also { slotCount++ }
                }
                2 -> {
                    (always || miniSlotCount < 2).also { miniSlotCount++ }
                }
                else -> false
            }

            CollectionTemplate.ITEM_BIG_WITH_ITEM_MINI_X4 -> when (slot) {
                1 -> {
                    (always || slotCount < 1).also { slotCount++ }
                }
                2 -> {
                    (always || miniSlotCount < 4).also { miniSlotCount++ }
                }
                else -> false
            }

            CollectionTemplate.ITEM_BIG_X2_WITH_ITEM_MINI_X2 -> when (slot) {
                1 -> {
                    (always || slotCount < 2).also { slotCount++ }
                }
                2 -> {
                    (always || miniSlotCount < 2).also { miniSlotCount++ }
                }
                else -> false
            }

            CollectionTemplate.OPENING_STANDARD -> {
                val r = (always || slotCount < 1) && cardTemplate == CardTemplate.OPENING_STANDARD
                slotCount++
                r
            }

            CollectionTemplate.OPENING_SPECIAL -> {
                val r = (always || slotCount < 1) && cardTemplate == CardTemplate.OPENING_SPECIAL
                slotCount++
                r
            }

            CollectionTemplate.OPENING_SMALL -> {
                val r = (always || slotCount < 1) && cardTemplate == CardTemplate.OPENING_SMALL
                slotCount++
                r
            }

            // Here the opening card uses slotCount with limit 1, while ITEM_BIG cards are tracked
            // on miniSlotCount with limit 2.
            CollectionTemplate.OPENING_STANDARD_WITH_ITEM_BIG_X2 -> when (slot) {
                1 -> {
                    (always || miniSlotCount < 2).also { miniSlotCount++ }
                }
                3 -> {
                    (always || slotCount < 1).also { slotCount++ }
                }
                else -> false
            }

            CollectionTemplate.OPENING_STANDARD_WITH_ITEM_MINI_X4 -> when (slot) {
                2 -> {
                    (always || miniSlotCount < 4).also { miniSlotCount++ }
                }
                3 -> {
                    (always || slotCount < 1).also { slotCount++ }
                }
                else -> false
            }

            CollectionTemplate.OPENING_SMALL_WITH_ITEM_BIG_X1 -> when (slot) {
                1 -> {
                    (always || miniSlotCount < 1).also { miniSlotCount++ }
                }
                4 -> {
                    (always || slotCount < 1).also { slotCount++ }
                }
                else -> false
            }

            CollectionTemplate.OPENING_SMALL_WITH_ITEM_BIG_X2 -> when (slot) {
                1 -> {
                    (always || miniSlotCount < 2).also { miniSlotCount++ }
                }
                4 -> {
                    (always || slotCount < 1).also { slotCount++ }
                }
                else -> false
            }

            // ITEM_BIG cards in this template count with no limit and move no counter.
            CollectionTemplate.OPENING_SMALL_WITH_ITEM_BIG -> when (slot) {
                1 -> true
                4 -> {
                    (always || slotCount < 1).also { slotCount++ }
                }
                else -> false
            }

            CollectionTemplate.OPENING_SMALL_WITH_ITEM_MINI_X2 -> when (slot) {
                2 -> {
                    (always || miniSlotCount < 2).also { miniSlotCount++ }
                }
                4 -> {
                    (always || slotCount < 1).also { slotCount++ }
                }
                else -> false
            }

            // A listing made only of LIGHT or RANKING cards counts up to 9 cards in a FULL_WIDTH
            // area container and up to 6 elsewhere. Because && binds tighter than ||, each limit
            // is paired with its own layout test. A grid of such cards counts nothing, and any
            // other ITEM_MINI collection counts every card. An empty item list passes all {}.
            CollectionTemplate.ITEM_MINI -> {
                val items = collection.itemsConnection?.items
                when {
                    collection.attributes?.layout == CollectionLayout.LISTING && items != null &&
                        items.all {
                            it.cardAttributes?.variant in setOf(
                                CardVariant.LIGHT,
                                CardVariant.RANKING,
                            )
                        }
                        -> {
                        val r =
                            (areaContainer?.attributes?.layout == AreaContainerLayout.FULL_WIDTH) &&
                                (always || slotCount < 9) ||
                                (areaContainer?.attributes?.layout != AreaContainerLayout.FULL_WIDTH) &&
                                (always || slotCount < 6)
                        slotCount++
                        r
                    }

                    collection.attributes?.layout == CollectionLayout.GRID && items != null &&
                        items.all {
                            it.cardAttributes?.variant in setOf(
                                CardVariant.LIGHT,
                                CardVariant.RANKING,
                            )
                        }
                        -> false

                    else -> true
                }
            }

            // Team collections never count, whatever the card.
            CollectionTemplate.TEAM -> false

            // default: inserisco ADV nei contesti non gestiti
            else -> true
        }
    }

    /**
     * Returns the ad to place before item, or null. The item's position is recomputed from page
     * below, and the locals declared there shadow the areaContainer and section parameters;
     * collection itself only appears in log lines.
     */
    override suspend fun insertItemBefore(
        page: IPage,
        areaContainer: AreaContainerInterface,
        area: Area,
        section: SectionInterface,
        collection: ICollection,
        item: IItem,
    ): TGComAdvItem? {
        // A missing page url becomes empty. That always blocks Outbrain cycle ads, and also blocks
        // GPT cycle ads when the template has no url.
        val url = page.url ?: ""

        if (item is AdvItem) {
            // A cycle template produces no ad of its own. It restarts the cycle and, with no
            // return here, falls through to the pending block below, whose countdown == -1 branch
            // emits the first GPT ad right before this item.
            if (item.engine == AdvEngine.GPT_OUTBRAIN_CYCLE) {
                pendingItem = item
                countdown = -1
                nextAdType = AdvType.admob
            } else {
                // Keeps the no-consent fallback unless the engine resolves to Outbrain with
                // Outbrain enabled. When resolveAdType gives null (no engine, or Outbrain switched
                // off), the fallback stays.
                val noConsentFallbackItem = if (resolveAdType(item) != AdvType.outbrain) {
                    item.noConsentFallback
                } else {
                    null
                }
                val out = TGComAdvItem(
                    advItem = item.copy(noConsentFallback = noConsentFallbackItem),
                    pageProperty = page.toSkipProperty(),
                    advHasConsentStateFlow = advConsentFlow(),
                    outBrainInstallationKey = AdvProvider.getInstance()?.advSettings?.outbrainAppKey,
                    initIndex = if (resolveAdType(item) == AdvType.admob) admobCount else outbrainCount,
                    cycleIndex = null,
                    isEngineOutBrainEnabledCallback = { dataProvider?.isOutbrainEnabled() != false },
                )
                // Counters grow when the ad is created.
                if (out.advType == AdvType.outbrain) {
                    outbrainCount++
                } else {
                    admobCount++
                }
                return out
            }
        }

        // Runs for regular items and for a fresh cycle template, but only while a cycle template
        // is pending.
        pendingItem?.let { pending ->
            if (countdown == -1) {
                // Primo inserimento del ciclo: inserisco subito un item GPT e poi riprendo normale.
                countdown = AD_INTERVAL
                // The first cycle ad is GPT, so the next injection is set to Outbrain, and the
                // interval of AD_INTERVAL counted items starts from here.
                nextAdType = AdvType.outbrain
                filteredLog { "insertItemBefore first cycle adv: item=${item.id}, collection=${collection.id}" }
                insertionCount++
                val out = TGComAdvItem(
                    advItem = pending.copy(engine = AdvEngine.GPT),
                    pageProperty = page.toSkipProperty(),
                    advHasConsentStateFlow = advConsentFlow(),
                    outBrainInstallationKey = AdvProvider.getInstance()?.advSettings?.outbrainAppKey,
                    initIndex = admobCount,
                    cycleIndex = insertionCount,
                    isEngineOutBrainEnabledCallback = { dataProvider?.isOutbrainEnabled() != false },
                )
                admobCount++
                return out
            }

            // Locates item by scanning every SectionViewModel collection of the page in order. On
            // a hit, break@then keeps the container, section and collection that hold it;
            // otherwise the reset at the end of each container leaves all three null. Membership
            // uses contains, so item equality decides.
            var areaContainer: AreaContainerInterface? = null
            var section: SectionViewModel? = null
            var detectedCollection: ICollection? = null
            then@ for (container in page.areaContainersConnection?.areaContainers.orEmpty()) {
                areaContainer = container
                if (container is AreaContainer) {
                    for (area in container.areas.orEmpty()) {
                        for (sectionModel in area.sections.orEmpty().filterIsInstance<SectionViewModel>()) {
                            section = sectionModel
                            for (col in sectionModel.collections) {
                                detectedCollection = col
                                val collectionItems = col.itemsConnection?.items
                                if (collectionItems?.contains(item) == true) {
                                    break@then
                                }
                            }
                        }
                    }
                }
                // Skipped by break@then, so only a container that does not hold the item is
                // cleared here.
                areaContainer = null
                section = null
                detectedCollection = null
            }

            // Collections that never count toward the cycle, whether alone in their section or as
            // the current collection: sliders, grids of only LIGHT or RANKING ITEM_MINI cards,
            // video highlights and breaking news.
            fun isSpecialLayoutCollection(collection: ICollection): Boolean {
                val collectionIsSlider = collection.attributes?.layout == CollectionLayout.SLIDER
                val collectionIsMiniList = collection.attributes?.template == CollectionTemplate.ITEM_MINI &&
                    collection.attributes?.layout == CollectionLayout.GRID &&
                    ((collection.itemsConnection?.items?.all {
                        it.cardAttributes?.variant in setOf(
                            CardVariant.LIGHT,
                            CardVariant.RANKING,
                        )
                    }).safe())
                val collectionIsVideoHighlight =
                    collection.attributes?.template == CollectionTemplate.VIDEO_HIGHLIGHT
                val collectionIsBreakingNews = collection.attributes?.template in setOf(
                    CollectionTemplate.BREAKING_NEWS_STANDARD,
                    CollectionTemplate.BREAKING_NEWS_SPECIAL,
                )
                return collectionIsSlider || collectionIsMiniList ||
                    collectionIsVideoHighlight || collectionIsBreakingNews
            }

            // Only a section with at most one collection can be special; with several collections,
            // only the later per-collection check applies.
            val sectionIsSpecial = if (section != null) {
                if (section.collections.size > 1) {
                    false
                } else {
                    section.collections.firstOrNull()
                        // Se una sezione ha solo una collection, valuto se quella collection è speciale.
                        ?.let(::isSpecialLayoutCollection).safe()
                }
            } else {
                false
            }

            // Each return@check false ends the check without an injection, keeping any decrement
            // made before it; only the final countdown test can return true.
            val shouldInject = run check@{
                if (sectionIsSpecial) return@check false

                // Inside a VIDEO_HIGHLIGHT or NEWS_LIVE section, items after the first never
                // count.
                if (lastSection != null && lastSection == section) {
                    if (lastSection?.attributes?.variant in setOf(
                            SectionVariant.VIDEO_HIGHLIGHT,
                            SectionVariant.NEWS_LIVE,
                        )
                    ) {
                        return@check false
                    }
                } else {
                    lastSection = section

                    if (lastSection?.attributes?.variant in setOf(
                            SectionVariant.VIDEO_HIGHLIGHT,
                            SectionVariant.NEWS_LIVE,
                        )
                    ) {
                        // Entering a VIDEO_HIGHLIGHT or NEWS_LIVE section counts as a single step,
                        // taken by the item that opens it.
                        countdown--
                        return@check false
                    }
                }

                // Same collection as the previous item: it counts only if it can be rendered, the
                // collection and section are not special, and shouldInsertItem accepts it.
                // Example: in an ITEM_BIG_X1 collection, the first item opens the collection in
                // the else branch and takes slotCount to 1. The second item reaches this branch,
                // so shouldInsertItem sees slotCount 1 and returns false.
                if (lastCollection != null && lastCollection == detectedCollection) {
                    // Verifico che l'item sia renderizzabile nella collection
                    val itemIsNotRenderable = if (section != null) {
                        val itemIsRenderable = if (detectedCollection != null) {
                            val viewModelProvider = RTIUIKitCore.singleton().viewModelProvider()
                            val renderedByProvider = if (viewModelProvider != null) {
                                // Uses view models already known to the library's provider. A null
                                // here, from no provider or no collection view model, falls
                                // through to the factories.
                                viewModelProvider.viewModelForCollection(page, detectedCollection, section)
                                    ?.let { collectionViewModel ->
                                        viewModelProvider.viewModelForItem(page, item, collectionViewModel) != null
                                    }
                            } else {
                                null
                            }
                            renderedByProvider ?: (
                                // Se invece non c'è un view model allora provo a crearlo
                                // per verificare se la factory è valida.
                                viewModelFactories.tryCreateViewModel(
                                    detectedCollection,
                                    SimpleCollectionViewModelFactoryArguments(
                                        page,
                                        section,
                                    ),
                                )?.let { collectionViewModel ->
                                    viewModelFactories.tryCreateViewModel(
                                        item,
                                        SimpleItemViewModelFactoryArguments(
                                            page,
                                            collectionViewModel as CollectionViewModel,
                                        ),
                                    )
                                } != null
                                )
                        } else {
                            null
                        }
                        // safe() turns the nullable answer, which is null when no collection was
                        // detected, into a plain Boolean.
                        !itemIsRenderable.safe()
                    } else {
                        // Without a section, the item is treated as renderable.
                        false
                    }

                    if (itemIsNotRenderable) return@check false

                    // Holds the same collection as detectedCollection here; copying the mutable
                    // property into a local val lets the compiler smart-cast it.
                    val currentCollection = lastCollection
                    if (currentCollection != null && !isSpecialLayoutCollection(currentCollection)) {
                        if (section?.attributes?.variant !in setOf(
                                SectionVariant.VIDEO_HIGHLIGHT,
                                SectionVariant.NEWS_LIVE,
                            )
                        ) {
                            // shouldInsertItem also advances the slot counters, so it runs only
                            // when the collection and section are not special.
                            if (shouldInsertItem(currentCollection, item, areaContainer as? AreaContainer)) {
                                countdown--
                            }
                        }
                    }
                } else {
                    // A new collection, or no collection at all when the item was not found,
                    // restarts the slot limits. With detectedCollection null, lastCollection stays
                    // null and the next item lands here again, so items that cannot be located
                    // never count.
                    lastCollection = detectedCollection
                    slotCount = 0
                    miniSlotCount = 0

                    if (detectedCollection != null &&
                        shouldInsertItem(detectedCollection, item, areaContainer as? AreaContainer)
                    ) {
                        // The collection must be renderable, either by shouldBeRendered with the
                        // library's provider or by a factory able to build its view model;
                        // otherwise the item does not count.
                        val conditionToVerifyCollection =
                            // Verifico che la collection source sia renderizzabile
                            if (section != null) {
                                detectedCollection.shouldBeRendered(
                                    page = page,
                                    provider = RTIUIKitCore.singleton().viewModelProvider(),
                                    sectionViewModel = section,
                                ) ||
                                    // Se invece non c'è un view model allora provo a crearlo
                                    // per verificare se la factory è valida.
                                    viewModelFactories.tryCreateViewModel(
                                        detectedCollection,
                                        SimpleCollectionViewModelFactoryArguments(
                                            page,
                                            section,
                                        ),
                                    ) != null
                            } else {
                                false
                            }

                        if (!conditionToVerifyCollection) return@check false
                        countdown--
                    }
                }

                // Example: after an injection countdown is 5. Four counted items take it to 1 and
                // the fifth takes it to 0, so the ad goes before that fifth counted item and
                // countdown returns to 5.
                if (countdown <= 0) {
                    countdown = AD_INTERVAL
                    true
                } else {
                    false
                }
            }

            if (shouldInject) {
                filteredLog { "insertItemBefore cycle adv: item=${item.id}, collection=${collection.id}" }
                // Grows for every decided injection, including ones where the chosen engine cannot
                // build an ad and null is returned.
                insertionCount++
                when (nextAdType) {
                    AdvType.admob -> {
                        // A GPT ad needs either a url on the template or a page url.
                        if ((pending.url ?: "").isNotEmpty() || url.isNotEmpty()) {
                            val out = TGComAdvItem(
                                advItem = pending.copy(engine = AdvEngine.GPT),
                                pageProperty = page.toSkipProperty(),
                                advHasConsentStateFlow = advConsentFlow(),
                                outBrainInstallationKey = AdvProvider.getInstance()?.advSettings?.outbrainAppKey,
                                initIndex = admobCount,
                                cycleIndex = insertionCount,
                                isEngineOutBrainEnabledCallback = { dataProvider?.isOutbrainEnabled() != false },
                            )
                            admobCount++
                            nextAdType = AdvType.outbrain
                            return out
                        }
                        // No url at all: the GPT turn is spent anyway and the next injection tries
                        // Outbrain, so this call returns null after countdown has already been
                        // reset.
                        nextAdType = AdvType.outbrain
                    }

                    AdvType.outbrain -> {
                        // Outbrain needs a page url. A missing data provider counts as Outbrain
                        // enabled; only an explicit false blocks it.
                        if (url.isNotEmpty() && dataProvider?.isOutbrainEnabled() != false) {
                            // The no-consent fallback is dropped for Outbrain, as in the direct
                            // AdvItem path above.
                            val out = TGComAdvItem(
                                advItem = pending.copy(noConsentFallback = null, engine = AdvEngine.OUTBRAIN),
                                pageProperty = page.toSkipProperty(),
                                advHasConsentStateFlow = advConsentFlow(),
                                outBrainInstallationKey = AdvProvider.getInstance()?.advSettings?.outbrainAppKey,
                                initIndex = outbrainCount,
                                cycleIndex = insertionCount,
                                isEngineOutBrainEnabledCallback = { dataProvider?.isOutbrainEnabled() != false },
                            )
                            outbrainCount++
                            nextAdType = AdvType.admob
                            return out
                        }
                        // Outbrain is not possible: the turn passes back to GPT and nothing is
                        // inserted for this interval.
                        nextAdType = AdvType.admob
                    }
                }
            }
        }

        // Reached when no cycle template is pending, when the item does not trigger an injection,
        // or when the chosen engine could not build an ad.
        return null
    }
}
