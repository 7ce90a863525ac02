package it.mediaset.rtiuikitnews.model.extension

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.ContestantItem
import it.mediaset.rtiuikitcore.model.graphql.other.Author
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.type.ArticleType
import it.mediaset.rtiuikitcore.type.CardFlag
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.type.CardVariant
import it.mediaset.rtiuikitnews.view.util.excludeDensityForImage
import it.mediaset.rtiuikitnews.viewmodel.BoxNewsCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.ContestantItemCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.FotoLookCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.ItemHubCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.LighteningCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.OpeningSmallCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.OpeningSpecialCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.OpeningStandardCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.SliderItemBoxCardViewModel

import java.util.Date

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Builds a live view over the receiver: every getter reads the item's current fields on each call,
 * so later changes to the item show through.
 */
fun ContestantItem.toOpeningStandardCardViewModel(): OpeningStandardCardViewModel = object:
    OpeningStandardCardViewModel {

    // Captures the receiver as IItem so getItem returns the original item rather than the
    // anonymous adapter itself.
    private val item: IItem = this@toOpeningStandardCardViewModel

    override fun getAuthorLabel(): String? {
        return author?.name
    }

    override fun getBackgroundImage(): IImage? {
        // Only the first card image is shown; an empty or null list gives a null image rather than
        // an error.
        return cardImages?.firstOrNull()?.excludeDensityForImage()
    }

    override fun getDate(): Date? {
        // The card-specific date wins; the item date is used only when cardDate is null, and the
        // result is null when both are.
        return cardDate ?: date
    }

    override fun getBrandReference(): String? {
        return cardAttributes?.brandReference
    }

    override fun getCardAdditionalTitles(): List<VisualLink> {
        // A null list from the item is turned into an empty list, so callers never need a null
        // check.
        return cardAdditionalTitles?.toList().orEmpty()
    }

    override fun getCardBorderColor(): String? {
        return cardAttributes?.borderColor
    }

    override fun getCustomCardColor(): String? {
        return cardAttributes?.bgColor
    }

    override fun getCustomTextColor(): String? {
        return cardAttributes?.textColor
    }

    override fun getDescriptionLabel(): String? {
        return cardText
    }

    override fun getDossiers(): List<VisualLink> {
        // A set is used so the list can never hold duplicates; with only specialTag added it holds
        // zero or one entry, and adding more sources here keeps each distinct link once.
        val dossiers = mutableSetOf<VisualLink>()
        specialTag?.let {
            dossiers.add(it)
        }

        return dossiers.toList()
    }

    override fun getEyeletLabel(): String {
        return cardEyelet ?: ""
    }

    override fun getItem(): IItem {
        return item
    }

    override fun getLink(): Link? {
        return cardLink
    }

    override fun getLiveUpdates(): List<LiveUpdate> {
        return cardLiveUpdates?.toList().orEmpty()
    }

    override fun getPlayerInfo(): CardPlayer? {
        return cardPlayer
    }

    // A null id becomes an empty string, so every card built from an item without an id shares the
    // same reusable key.
    override fun getReusableID(): String {
        return id ?: ""
    }

    override fun getServiceId(): String? {
        return serviceId
    }

    override fun getTags(): List<CardFlag> {
        return cardAttributes?.flags?.toList().orEmpty()
    }

    override fun getTimeLineLink(): Link? {
        // The timeline link and the main link are the same cardLink here.
        return cardLink
    }

    override fun getTitleLabel(): String {
        return cardTitle ?: ""
    }

    override fun isAutoPlay(): Boolean {
        // The "== true" turns a missing cardAttributes or flags list into false, so autoplay is on
        // only when AUTOPLAY is explicitly present.
        return cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) == true
    }

    // Image count and video duration do not apply to this card kind and are always null.
    override fun getImagesCount(): Int? = null

    override fun getVideoDuration(): String? = null
}

/**
 * Same mapping as the standard opening card, but eyelet and title stay nullable instead of
 * defaulting to an empty string.
 */
fun ContestantItem.toOpeningSpecialCardViewModel(): OpeningSpecialCardViewModel = object:
    OpeningSpecialCardViewModel {

    private val item: IItem = this@toOpeningSpecialCardViewModel

    override fun getAuthor(): String? {
        return author?.name
    }

    override fun getBrandReference(): String? {
        return cardAttributes?.brandReference
    }

    override fun getCardAdditionalTitles(): List<VisualLink> {
        return cardAdditionalTitles?.toList().orEmpty()
    }

    override fun getCardBorderColor(): String? {
        return cardAttributes?.borderColor
    }

    override fun getCardFlags(): List<CardFlag> {
        return cardAttributes?.flags?.toList().orEmpty()
    }

    override fun getCustomCardColor(): String? {
        return cardAttributes?.bgColor
    }

    override fun getCustomTextColor(): String? {
        return cardAttributes?.textColor
    }

    override fun getDate(): Date? {
        return cardDate ?: date
    }

    override fun getDescription(): String? {
        return cardText
    }

    override fun getDossierLinks(): List<VisualLink> {
        val dossiers = mutableSetOf<VisualLink>()
        specialTag?.let {
            dossiers.add(it)
        }

        return dossiers.toList()
    }

    override fun getEyelet(): String? {
        return cardEyelet
    }

    override fun getImage(): IImage? {
        return cardImages?.firstOrNull()?.excludeDensityForImage()
    }

    override fun getItem(): IItem {
        return item
    }

    override fun getLink(): Link? {
        return cardLink
    }

    override fun getLiveUpdates(): List<LiveUpdate> {
        return cardLiveUpdates?.toList().orEmpty()
    }

    override fun getPlayerInfo(): CardPlayer? {
        return cardPlayer
    }

    override fun getReusableID(): String {
        return id ?: ""
    }

    override fun getServiceId(): String? {
        return serviceId
    }

    override fun getTimeLineLink(): Link? {
        return cardLink
    }

    override fun getTitle(): String? {
        return cardTitle
    }

    override fun isAutoPlay(): Boolean {
        return cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) == true
    }

    override fun getImagesCount(): Int? = null

    override fun getVideoDuration(): String? = null
}

/**
 * Unlike the opening cards, this card ignores cardDate, author, additional titles, article type
 * and resolver type, which are always empty or null.
 */
fun ContestantItem.toItemHubCardViewModel(): ItemHubCardViewModel = object : ItemHubCardViewModel {

    private val item: IItem = this@toItemHubCardViewModel

    override fun getCardAdditionalTitles(): List<VisualLink> {
        return emptyList()
    }

    override fun getArticleType(): ArticleType? {
        return null
    }

    override fun getAuthorLabel(): String? {
        return null
    }

    override fun getCardBorderColor(): String? {
        return cardAttributes?.borderColor
    }

    override fun getCustomCardColor(): String? {
        return cardAttributes?.bgColor
    }

    override fun getCustomTextColor(): String? {
        return cardAttributes?.textColor
    }

    override fun getDate(): Date? {
        // Uses only the item date; cardDate is not consulted for this card.
        return date
    }

    override fun getDescriptionLabel(): String? {
        return cardText
    }

    override fun getEyeletLabel(): String {
        // A missing eyelet becomes an empty string so the label is never null.
        return cardEyelet ?: ""
    }

    override fun getItem(): IItem {
        return item
    }

    override fun getLink(): Link? {
        return cardLink
    }

    override fun getResolverType(): String? {
        return null
    }

    override fun getReusableID(): String {
        return id ?: ""
    }

    override fun getServiceId(): String? {
        return serviceId
    }

    override fun getTitleLabel(): String {
        return cardTitle ?: ""
    }
}

/**
 * Same field mapping as the standard opening card, plus the card calls to action.
 */
fun ContestantItem.toOpeningSmallCardViewModel(): OpeningSmallCardViewModel = object:
    OpeningSmallCardViewModel {

    private val item: IItem = this@toOpeningSmallCardViewModel

    override fun getAuthorLabel(): String? {
        return author?.name
    }

    override fun getDate(): Date? {
        return cardDate ?: date
    }

    override fun getBrandReference(): String? {
        return cardAttributes?.brandReference
    }

    override fun getCardAdditionalTitles(): List<VisualLink> {
        return cardAdditionalTitles?.toList().orEmpty()
    }

    override fun getCardBorderColor(): String? {
        return cardAttributes?.borderColor
    }

    override fun getCardCtas(): List<VisualLink> {
        // A null list of calls to action becomes an empty list.
        return cardCtas?.toList().orEmpty()
    }

    override fun getCustomCardColor(): String? {
        return cardAttributes?.bgColor
    }

    override fun getCustomTextColor(): String? {
        return cardAttributes?.textColor
    }

    override fun getDescriptionLabel(): String? {
        return cardText
    }

    override fun getDossiers(): List<VisualLink> {
        val dossiers = mutableSetOf<VisualLink>()
        specialTag?.let {
            dossiers.add(it)
        }

        return dossiers.toList()
    }

    override fun getEyeletLabel(): String {
        return cardEyelet ?: ""
    }

    override fun getImage(): IImage? {
        return cardImages?.firstOrNull()?.excludeDensityForImage()
    }

    override fun getLink(): Link? {
        return cardLink
    }

    override fun getLiveUpdates(): List<LiveUpdate> {
        return cardLiveUpdates?.toList().orEmpty()
    }

    override fun getPlayerInfo(): CardPlayer? {
        return cardPlayer
    }

    override fun getReusableID(): String {
        return id ?: ""
    }

    override fun getServiceId(): String? {
        return serviceId
    }

    override fun getTags(): List<CardFlag> {
        return cardAttributes?.flags?.toList().orEmpty()
    }

    override fun getTimeLineLink(): Link? {
        return cardLink
    }

    override fun getTitleLabel(): String {
        return cardTitle ?: ""
    }

    override fun getItem(): IItem {
        return item
    }

    override fun isAutoPlay(): Boolean {
        return cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) == true
    }

    override fun getImagesCount(): Int? = null

    override fun getVideoDuration(): String? = null
}

/**
 * Adds card template and variant from cardAttributes on top of the opening-card fields; both are
 * null when cardAttributes is null.
 */
fun ContestantItem.toBoxNewsCardViewModel(): BoxNewsCardViewModel = object:
    BoxNewsCardViewModel {

    private val item: IItem = this@toBoxNewsCardViewModel

    override fun getAuthorLabel(): String? {
        return author?.name
    }

    override fun getBrandReference(): String? {
        return cardAttributes?.brandReference
    }

    override fun getCardAdditionalTitles(): List<VisualLink> {
        return cardAdditionalTitles?.toList().orEmpty()
    }

    override fun getCardBorderColor(): String? {
        return cardAttributes?.borderColor
    }

    override fun getCardCtas(): List<VisualLink> {
        return cardCtas?.toList().orEmpty()
    }

    override fun getCustomCardColor(): String? {
        return cardAttributes?.bgColor
    }

    override fun getCustomTextColor(): String? {
        return cardAttributes?.textColor
    }

    override fun getDate(): Date? {
        return cardDate ?: date
    }

    override fun getDossiers(): List<VisualLink> {
        val dossiers = mutableSetOf<VisualLink>()
        specialTag?.let {
            dossiers.add(it)
        }

        return dossiers.toList()
    }

    override fun getEyeletLabel(): String {
        return cardEyelet ?: ""
    }

    override fun getImage(): IImage? {
        return cardImages?.firstOrNull()?.excludeDensityForImage()
    }

    override fun getLink(): Link? {
        return cardLink
    }

    override fun getLiveUpdates(): List<LiveUpdate> {
        return cardLiveUpdates?.toList().orEmpty()
    }

    override fun getPlayerInfo(): CardPlayer? {
        return cardPlayer
    }

    override fun getReusableID(): String {
        return id ?: ""
    }

    override fun getServiceId(): String? {
        return serviceId
    }

    override fun getTags(): List<CardFlag> {
        return cardAttributes?.flags?.toList().orEmpty()
    }

    override fun getTemplate(): CardTemplate? {
        return cardAttributes?.template
    }

    override fun getTitleLabel(): String {
        return cardTitle ?: ""
    }

    override fun getVariant(): CardVariant? {
        return cardAttributes?.variant
    }

    override fun getItem(): IItem {
        return item
    }

    override fun isAutoPlay(): Boolean {
        return cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) == true
    }

    override fun getImagesCount(): Int? = null

    override fun getVideoDuration(): String? = null
}

/**
 * Unlike the opening cards, this card reports how many images the item has.
 */
fun ContestantItem.toLighteningCardViewModel(): LighteningCardViewModel = object:
    LighteningCardViewModel {

    private val item: IItem = this@toLighteningCardViewModel

    override fun getCardBorderColor(): String? {
        return cardAttributes?.borderColor
    }

    override fun getCardTemplate(): CardTemplate? {
        return cardAttributes?.template
    }

    override fun getCardTitle(): String {
        return cardTitle ?: ""
    }

    override fun getCustomCardColor(): String? {
        return cardAttributes?.bgColor
    }

    override fun getCustomTextColor(): String? {
        return cardAttributes?.textColor
    }

    override fun getImage(): IImage? {
        return cardImages?.firstOrNull()?.excludeDensityForImage()
    }
    override fun getImagesCount(): Int? {
        // Counts all card images, not just the one shown; null when there is no image list, and 0
        // for an empty list.
        return cardImages?.size
    }

    override fun getItem(): IItem {
        return item
    }

    override fun getLink(): Link? {
        return cardLink
    }

    override fun getReusableID(): String {
        return id ?: ""
    }

    override fun getServiceId(): String? {
        return serviceId
    }

    override fun getTags(): List<CardFlag> {
        return cardAttributes?.flags?.toList().orEmpty()
    }

    override fun getVideoDuration(): String? = null
}

/**
 * Same mapping as the lightening card, with the same image count rule.
 */
fun ContestantItem.toFotoLookCardViewModel(): FotoLookCardViewModel = object : FotoLookCardViewModel {

    private val item: IItem = this@toFotoLookCardViewModel

    override fun getCardBorderColor(): String? {
        return cardAttributes?.borderColor
    }

    override fun getCardTemplate(): CardTemplate? {
        return cardAttributes?.template
    }

    override fun getCardTitle(): String {
        return cardTitle ?: ""
    }

    override fun getCustomCardColor(): String? {
        return cardAttributes?.bgColor
    }

    override fun getCustomTextColor(): String? {
        return cardAttributes?.textColor
    }

    override fun getImage(): IImage? {
        return cardImages?.firstOrNull()?.excludeDensityForImage()
    }

    override fun getImagesCount(): Int? {
        // Null when cardImages is null, otherwise the full list size, for example 3 for three
        // images.
        return cardImages?.size
    }

    override fun getItem(): IItem {
        return item
    }

    override fun getLink(): Link? {
        return cardLink
    }

    override fun getReusableID(): String {
        return id ?: ""
    }

    override fun getServiceId(): String? {
        return serviceId
    }

    override fun getTags(): List<CardFlag> {
        return cardAttributes?.flags?.toList().orEmpty()
    }

    override fun getVideoDuration(): String? = null
}

/**
 * Minimal card: name, image, link and key only; the card title serves as the contestant name.
 */
fun ContestantItem.toContestantItemCardViewModel(): ContestantItemCardViewModel = object: ContestantItemCardViewModel {

    private val item: IItem = this@toContestantItemCardViewModel

    override fun getCardLink(): Link? {
        return cardLink
    }

    override fun getImage(): IImage? {
        return cardImages?.firstOrNull()?.excludeDensityForImage()
    }

    override fun getItem(): IItem {
        return item
    }

    override fun getLink(): Link? {
        // Delegates to getCardLink, so both accessors always return the same value.
        return getCardLink()
    }

    override fun getName(): String? {
        return cardTitle
    }

    override fun getReusableID(): String {
        // Falls back to serviceId when id is null, so a contestant card without an id still gets a
        // distinct reuse key; only this adapter does so, the others fall back straight to an empty
        // string.
        return id ?: getServiceId() ?: ""
    }

    override fun getServiceId(): String? {
        return serviceId
    }
}

/**
 * This adapter has no getItem and keeps its own mutable dark-background state, so each call
 * creates a fresh state starting at false.
 */
fun ContestantItem.toSliderItemBoxCardViewModel(): SliderItemBoxCardViewModel = object : SliderItemBoxCardViewModel {

    // Starts as false until updateIsDarkBackgroundFlow is called.
    private val _isDarkBackgroundFlow = MutableStateFlow(false)

    override fun getAuthor(): Author? {
        return author
    }

    override fun getCardAdditionalTitles(): List<VisualLink> {
        return cardAdditionalTitles?.toList().orEmpty()
    }

    override fun getCardBorderColor(): String? {
        return cardAttributes?.borderColor
    }

    override fun getCustomCardColor(): String? {
        return cardAttributes?.bgColor
    }

    override fun getCustomTextColor(): String? {
        return cardAttributes?.textColor
    }

    override fun getDate(): Date? {
        // Uses only cardDate, with no fallback to the item date, unlike the opening cards.
        return cardDate
    }

    override fun getEyeletLabel(): String? {
        return cardEyelet
    }

    override fun getImage(): IImage? {
        return cardImages?.firstOrNull()?.excludeDensityForImage()
    }

    override fun getLink(): Link? {
        return cardLink
    }

    override fun getReusableID(): String {
        return id ?: ""
    }

    override fun getServiceId(): String? {
        return serviceId
    }

    override fun getTags(): List<CardFlag> {
        return cardAttributes?.flags?.toList().orEmpty()
    }

    override fun getTitleLabel(): String {
        return cardTitle ?: ""
    }

    override fun isDarkBackgroundFlow(): Flow<Boolean> {
        // Exposes a read-only view so collectors cannot set the value directly; changes go through
        // updateIsDarkBackgroundFlow.
        return _isDarkBackgroundFlow.asStateFlow()
    }

    override fun updateIsDarkBackgroundFlow(isDark: Boolean) {
        // A StateFlow does not emit again when the new value equals the current one, so repeating
        // the same value does not notify collectors.
        _isDarkBackgroundFlow.value = isDark
    }

    override fun getImagesCount(): Int? = null

    override fun getVideoDuration(): String? = null
}
