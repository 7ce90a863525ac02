/*
 * Holds one option's display data as plain immutable values: an id, a name, many images, a link, a
 * visibility flag and a list of hidden label ids.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

/**
 * No property has a default, so callers must pass all seventeen arguments, any of them possibly
 * null; the generated equals and copy cover every one.
 */
data class Option(
    val boxRectangularImg: IImage?,
    val extendedLogoImg: IImage?,
    val extendedLogoSecondaryImg: IImage?,
    val id: String?,
    val landingCtaLink: Link?,
    val landingCtvImg: IImage?,
    val landingMultipleChoiceWebImg: IImage?,
    val name: String?,
    val overheaderImg: IImage?,
    val premiumExtendedLogoSecondaryImg: IImage?,
    val premiumOverheaderImg: IImage?,
    val shortLogoSecondaryImg: IImage?,
    val showInUI: Boolean?,
    val hiddenChannelLabelsIds: List<String>?,
    val boxRectangularSlimImg: IImage?,
    val navIconImg: IImage?,
    val navIconOnImg: IImage?
)
