/*
 * Supplies Compose text styles by forwarding each named style to a news font definition that is
 * chosen again on every read. That definition comes from the core singleton's default theme when
 * it is a NewsFontDefinition. Otherwise it falls back to a sport or TGCom default, depending on
 * the core's configured property. Because nothing is cached, a style read always reflects the core
 * configuration at that moment, and no initialisation order is required.
 */
package it.mediaset.rtiuikitnews.styles

import androidx.compose.ui.text.TextStyle
import it.mediaset.rtiuikitcore.Property
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitnews.styles.font.NewsFontDefinition

object TextStyles {
    private fun resolveNewsFontDefinition(): NewsFontDefinition {
        // runCatching turns any exception thrown by singleton() into null, so styles can still be
        // read when the core is unavailable; a null core then falls back to the TGCom definition.
        val core = runCatching { RTIUIKitCore.singleton() }.getOrNull()
        val defaultFont = core?.config?.defaultTheme?.fonts
        // A null fonts value or a font definition of another type both take the else branch, so
        // only a NewsFontDefinition from the theme is used as is.
        return when (defaultFont) {
            is NewsFontDefinition -> defaultFont
            else -> {
                // For example, with no news font in the theme and configProperty equal to
                // SPORTMEDIASET, the sport default is returned; any other property, or a null
                // core, gives TGCom.
                if (core?.configProperty == Property.SPORTMEDIASET) {
                    NewsFontDefinition.SportFontDefinition()
                } else {
                    NewsFontDefinition.TGComFontDefinition()
                }
            }
        }
    }

    /**
     * Computed getter with no backing field, so every access runs the resolution again and, on the
     * fallback path, builds a new definition object.
     */
    private val newsFontDefinition: NewsFontDefinition
        get() = resolveNewsFontDefinition()

    /**
     * This and every style below read the matching property of the freshly resolved definition, so
     * two reads may differ if the core configuration changes between them.
     */
    val buttonBig: TextStyle
        get() = newsFontDefinition.buttonBig

    val buttonRegular: TextStyle
        get() = newsFontDefinition.buttonRegular

    val buttonRegularBold: TextStyle
        get() = newsFontDefinition.buttonRegularBold

    val buttonRegularMedium: TextStyle
        get() = newsFontDefinition.buttonRegularMedium

    val buttonSmall: TextStyle
        get() = newsFontDefinition.buttonSmall

    val buttonSmallBold: TextStyle
        get() = newsFontDefinition.buttonSmallBold

    val buttonSmallMedium: TextStyle
        get() = newsFontDefinition.buttonSmallMedium

    val inputPlaceholder: TextStyle
        get() = newsFontDefinition.inputPlaceholder

    val inputPlaceholderMedium: TextStyle
        get() = newsFontDefinition.inputPlaceholderMedium

    val labelBig: TextStyle
        get() = newsFontDefinition.labelBig

    val labelBigMedium: TextStyle
        get() = newsFontDefinition.labelBigMedium

    val labelRegular: TextStyle
        get() = newsFontDefinition.labelRegular

    val labelRegularBold: TextStyle
        get() = newsFontDefinition.labelRegularBold

    val labelRegularMedium: TextStyle
        get() = newsFontDefinition.labelRegularMedium

    val labelSmall: TextStyle
        get() = newsFontDefinition.labelSmall

    val labelSmallBold: TextStyle
        get() = newsFontDefinition.labelSmallBold

    val labelSmallMedium: TextStyle
        get() = newsFontDefinition.labelSmallMedium

    val mainBoldTextStyle: TextStyle
        get() = newsFontDefinition.mainBoldTextStyle

    val mainItalicMediumTextStyle: TextStyle
        get() = newsFontDefinition.mainItalicMediumTextStyle

    val mainLightTextStyle: TextStyle
        get() = newsFontDefinition.mainLightTextStyle

    val mainMediumTextStyle: TextStyle
        get() = newsFontDefinition.mainMediumTextStyle

    val mainRegularTextStyle: TextStyle
        get() = newsFontDefinition.mainRegularTextStyle

    val mobileHeading0: TextStyle
        get() = newsFontDefinition.mobileHeading0

    val mobileHeading1: TextStyle
        get() = newsFontDefinition.mobileHeading1

    val mobileHeading2: TextStyle
        get() = newsFontDefinition.mobileHeading2

    val mobileHeading3: TextStyle
        get() = newsFontDefinition.mobileHeading3

    val mobileHeading4: TextStyle
        get() = newsFontDefinition.mobileHeading4

    val mobileHeading5: TextStyle
        get() = newsFontDefinition.mobileHeading5

    val mobileSubHeading: TextStyle
        get() = newsFontDefinition.mobileSubHeading

    val paragraphRegular: TextStyle
        get() = newsFontDefinition.paragraphRegular

    val paragraphSmall: TextStyle
        get() = newsFontDefinition.paragraphSmall

    val paragraphSmallBold: TextStyle
        get() = newsFontDefinition.paragraphSmallBold

    val paragraphTiny: TextStyle
        get() = newsFontDefinition.paragraphTiny

    val quotationBoxBig: TextStyle
        get() = newsFontDefinition.quotationBoxBig

    val quotationOpeningSmall: TextStyle
        get() = newsFontDefinition.quotationOpeningSmall

    val secondaryBoldTextStyle: TextStyle
        get() = newsFontDefinition.secondaryBoldTextStyle

    val secondaryItalicBoldTextStyle: TextStyle
        get() = newsFontDefinition.secondaryItalicBoldTextStyle

    val secondaryItalicRegularTextStyle: TextStyle
        get() = newsFontDefinition.secondaryItalicRegularTextStyle

    val secondaryRegularTextStyle: TextStyle
        get() = newsFontDefinition.secondaryRegularTextStyle

    /**
     * Returns the resolved definition only when it is a TGCom one; otherwise it returns a new
     * default TGCom instance, so a theme-provided sport definition is never returned here.
     */
    val tgComNewsFontDefinition: NewsFontDefinition.TGComFontDefinition
        get() = (newsFontDefinition as? NewsFontDefinition.TGComFontDefinition)
            ?: NewsFontDefinition.TGComFontDefinition()

    /**
     * Mirror of the TGCom accessor: a resolved TGCom definition is replaced by a new default sport
     * instance, not converted.
     */
    val sportNewsFontDefinition: NewsFontDefinition.SportFontDefinition
        get() = (newsFontDefinition as? NewsFontDefinition.SportFontDefinition)
            ?: NewsFontDefinition.SportFontDefinition()

}
