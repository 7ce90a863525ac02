/*
 * Provides the typography for news screens: a contract of named text styles plus two ready-made
 * sets of them. The interface asks for nine base faces, split into main and secondary families,
 * and for many named slots such as headings, paragraphs, labels, buttons, quotations and input
 * placeholders. Each data class takes the base faces as constructor parameters. Their defaults
 * come from TextStyleResolver.getBaseTextStyle with a FontType and a FontThickness. Every named
 * slot is a getter that copies one base face and overrides its size, line height, weight, letter
 * spacing or alignment. Replacing a base face in the constructor therefore changes every slot
 * derived from it, and each read of a slot builds a fresh TextStyle.
 */
package it.mediaset.rtiuikitnews.styles.font

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import it.mediaset.rtiuikitcore.theme.IFontDefinition
import it.mediaset.rtiuikitnews.styles.FontThickness
import it.mediaset.rtiuikitnews.styles.FontType
import it.mediaset.rtiuikitnews.styles.TextStyleResolver

/**
 * Implementers supply the nine base faces. In both classes below, each named slot is derived from
 * one of those faces, so the base faces decide the font families and the slots decide sizes and
 * spacing.
 */
interface NewsFontDefinition : IFontDefinition {
    // COMMON STYLES (the base faces)
    val mainBoldTextStyle: TextStyle
    /**
     * In the implementations below, the main faces feed the headings, labels, buttons,
     * placeholders, paragraphRegular and mobileSubHeading.
     */
    val mainMediumTextStyle: TextStyle
    val mainRegularTextStyle: TextStyle
    val mainLightTextStyle: TextStyle
    val mainItalicMediumTextStyle: TextStyle
    /**
     * In the implementations below, the secondary faces feed the quotation styles and
     * paragraphSmall, paragraphSmallBold and paragraphTiny.
     */
    val secondaryBoldTextStyle: TextStyle
    val secondaryRegularTextStyle: TextStyle
    val secondaryItalicBoldTextStyle: TextStyle
    val secondaryItalicRegularTextStyle: TextStyle
    // SPECIFIC STYLES
    /**
     * Typography Key: quotationBox Big
     */
    val quotationBoxBig: TextStyle
    /**
     * Typography Key: quotationOpeningSmall
     */
    val quotationOpeningSmall: TextStyle
    /**
     * Typography Key: MOBILE Heading 0
     */
    val mobileHeading0: TextStyle
    /**
     * Typography Key: MOBILE Heading 1
     */
    val mobileHeading1: TextStyle
    /**
     * Typography Key: MOBILE Heading 2
     */
    val mobileHeading2: TextStyle
    /**
     * Typography Key: MOBILE Heading 3
     */
    val mobileHeading3: TextStyle
    /**
     * Typography Key: MOBILE Heading 4
     */
    val mobileHeading4: TextStyle
    /**
     * Typography Key: MOBILE Heading 5
     */
    val mobileHeading5: TextStyle
    /**
     * Typography Key: mobileSubHeading
     */
    val mobileSubHeading: TextStyle
    /**
     * Typography Key: paragraph Regular
     */
    val paragraphRegular: TextStyle
    /**
     * Typography Key: paragraphSmall
     */
    val paragraphSmall: TextStyle
    /**
     * Typography Key: paragraphSmall Bold
     */
    val paragraphSmallBold: TextStyle
    /**
     * Typography Key: paragraphTiny
     */
    val paragraphTiny: TextStyle
    /**
     * Typography Key:
     * labelBig
     */
    val labelBig: TextStyle
    /**
     * Typography Key:
     * labelBigMedium
     */
    val labelBigMedium: TextStyle
    /**
     * Typography Key:
     * labelRegular
     */
    val labelRegular: TextStyle
    /**
     * Typography Key:
     * labelRegularMedium
     */
    val labelRegularMedium: TextStyle
    /**
     * Typography Key:
     * labelRegularBold
     */
    val labelRegularBold: TextStyle
    /**
     * Typography Key:
     * labelSmall
     */
    val labelSmall: TextStyle
    /**
     * Typography Key:
     * labelSmallMedium
     */
    val labelSmallMedium: TextStyle
    /**
     * Typography Key:
     * labelSmallBold
     */
    val labelSmallBold: TextStyle
    /**
     * Typography Key:
     * buttonsBig
     */
    val buttonBig: TextStyle
    /**
     * Typography Key:
     * buttonRegular
     */
    val buttonRegular: TextStyle
    /**
     * Typography Key:
     * buttonRegularMedium
     */
    val buttonRegularMedium: TextStyle
    /**
     * Typography Key:
     * buttonRegularBold
     */
    val buttonRegularBold: TextStyle

    /**
     * Typography Key:
     * buttonSmallMedium
     */
    val buttonSmallMedium: TextStyle
    /**
     * Typography Key:
     * buttonSmallBold
     */
    val buttonSmallBold: TextStyle
    /**
     * Typography Key:
     * buttonSmall
     */
    val buttonSmall: TextStyle
    /**
     * Typography Key:
     * inputPlaceHolder
     */
    val inputPlaceholder: TextStyle
    /**
     * Typography Key:
     * inputPlaceHolderMedium
     */
    val inputPlaceholderMedium: TextStyle

    /**
     * Uses OUTFIT for the main faces by default, UBUNTU_ITALIC for the italic main face and LATO
     * for the secondary faces. As a data class, its equals, hashCode and copy cover only the nine
     * constructor faces, because the slots are getters. For example,
     * SportFontDefinition(mainBoldTextStyle = x) gives every bold heading the family of x while
     * keeping the sizes set here.
     */
    data class SportFontDefinition(
        override val mainBoldTextStyle: TextStyle = TextStyleResolver.getBaseTextStyle(FontType.OUTFIT, FontThickness.BOLD),
        override val mainMediumTextStyle: TextStyle = TextStyleResolver.getBaseTextStyle(FontType.OUTFIT, FontThickness.MEDIUM),
        override val mainRegularTextStyle: TextStyle = TextStyleResolver.getBaseTextStyle(FontType.OUTFIT, FontThickness.REGULAR),
        override val mainLightTextStyle: TextStyle = TextStyleResolver.getBaseTextStyle(FontType.OUTFIT, FontThickness.LIGHT),
        override val mainItalicMediumTextStyle: TextStyle = TextStyleResolver.getBaseTextStyle(FontType.UBUNTU_ITALIC, FontThickness.MEDIUM),

        override val secondaryBoldTextStyle: TextStyle = TextStyleResolver.getBaseTextStyle(FontType.LATO, FontThickness.BOLD),
        override val secondaryRegularTextStyle: TextStyle = TextStyleResolver.getBaseTextStyle(FontType.LATO, FontThickness.REGULAR),
        override val secondaryItalicBoldTextStyle: TextStyle = TextStyleResolver.getBaseTextStyle(FontType.LATO_ITALIC, FontThickness.BOLD),
        override val secondaryItalicRegularTextStyle: TextStyle = TextStyleResolver.getBaseTextStyle(FontType.LATO_ITALIC, FontThickness.REGULAR)

    ) : NewsFontDefinition {
        /**
         * The line height is 1.2 times the size (20 sp to 24 sp), the same ratio used by most
         * headings.
         */
        override val quotationBoxBig: TextStyle
            get() = secondaryItalicBoldTextStyle.copy(
                fontSize = 20.sp,
                lineHeight = 24.sp
            )

        /**
         * The size and line height match mobileHeading2 (22 sp and 26.4 sp), but the face is the
         * secondary italic bold face rather than the main bold face.
         */
        override val quotationOpeningSmall: TextStyle
            get() = secondaryItalicBoldTextStyle.copy(
                fontSize = 22.sp,
                lineHeight = 26.4.sp
            )

        /**
         * Starts from the secondary regular face but forces weight 500, so the result is heavier
         * than the face it copies. The line height is 1.4 times 12 sp, which gives 16.8 sp.
         */
        override val paragraphTiny: TextStyle

            get() = secondaryRegularTextStyle.copy(
                fontWeight = FontWeight(500),
                fontSize = 12.sp,
                lineHeight = 16.8.sp
            )

        /**
         * Weight 400 is set explicitly instead of keeping whatever weight the base face has. The
         * line height is 1.4 times 14 sp, which gives 19.6 sp.
         */
        override val paragraphSmall: TextStyle
            get() {
                // The block-bodied getter behaves like the expression getters and builds a new
                // copy on every read.
                return secondaryRegularTextStyle.copy(
                    fontWeight = FontWeight(400),
                    fontSize = 14.sp,
                    lineHeight = 19.6.sp
                )
            }

        /**
         * No fontWeight is passed, so the bold weight comes from the secondary bold face. The size
         * and line height match paragraphSmall.
         */
        override val paragraphSmallBold: TextStyle
            get() {
                return secondaryBoldTextStyle.copy(
                    fontSize = 14.sp,
                    lineHeight = 19.6.sp
                )
            }

        /**
         * Gives body text a looser line height of 1.6 times 16 sp (25.6 sp), against 1.4 times
         * (22.4 sp) for mobileSubHeading at the same size.
         */
        override val paragraphRegular: TextStyle
            get() = mainRegularTextStyle.copy(
                fontWeight = FontWeight(400),
                fontSize = 16.sp,
                lineHeight = 25.6.sp
            )

        /**
         * Shares its face, weight and size with paragraphRegular and differs only in the tighter
         * line height.
         */
        override val mobileSubHeading: TextStyle
            get() = mainRegularTextStyle.copy(
                fontWeight = FontWeight(400),
                fontSize = 16.sp,
                lineHeight = 22.4.sp
            )

        /**
         * The heading scale keeps the line height at 1.2 times the size for headings 5 down to 1
         * (14 to 16.8, 16 to 19.2, 20 to 24, 22 to 26.4, 24 to 28.8). mobileHeading0 uses 1.1
         * times (28 to 30.8).
         */
        override val mobileHeading5: TextStyle
            get() = mainBoldTextStyle.copy(
                fontSize = 14.sp,
                lineHeight = 16.8.sp
            )

        /**
         * The B variants exist only in this class and not in the interface, so callers reach them
         * only through a SportFontDefinition reference. This one uses exactly the values of
         * mobileHeading4 (16 sp and 19.2 sp).
         */
        val mobileHeading5B: TextStyle
            get() = mainBoldTextStyle.copy(
                fontSize = 16.sp,
                lineHeight = 19.2.sp
            )

        /**
         * The values are the same as mobileHeading5B's.
         */
        override val mobileHeading4: TextStyle
            get() = mainBoldTextStyle.copy(
                fontSize = 16.sp,
                lineHeight = 19.2.sp
            )

        /**
         * At 18 sp it falls between mobileHeading4 and mobileHeading3 and is the only B size not
         * shared with a standard heading. The ratio stays 1.2 (21.6 sp).
         */
        val mobileHeading4B: TextStyle
            get() = mainBoldTextStyle.copy(
                fontSize = 18.sp,
                lineHeight = 21.6.sp
            )

        override val mobileHeading3: TextStyle
            get() = mainBoldTextStyle.copy(
                fontSize = 20.sp,
                lineHeight = 24.sp
            )

        /**
         * The values are equal to mobileHeading2's (22 sp and 26.4 sp).
         */
        val mobileHeading3B: TextStyle
            get() = mainBoldTextStyle.copy(
                fontSize = 22.sp,
                lineHeight = 26.4.sp
            )

        override val mobileHeading2: TextStyle
            get() = mainBoldTextStyle.copy(
                fontSize = 22.sp,
                lineHeight = 26.4.sp
            )

        /**
         * The values are equal to mobileHeading1's (24 sp and 28.8 sp).
         */
        val mobileHeading2B: TextStyle
            get() = mainBoldTextStyle.copy(
                fontSize = 24.sp,
                lineHeight = 28.8.sp
            )

        override val mobileHeading1: TextStyle
            get() = mainBoldTextStyle.copy(
                fontSize = 24.sp,
                lineHeight = 28.8.sp
            )

        /**
         * At 26 sp with a 31.2 sp line height, it keeps the 1.2 ratio while mobileHeading0 uses
         * 1.1.
         */
        val mobileHeading1B: TextStyle
            get() = mainBoldTextStyle.copy(
                fontSize = 26.sp,
                lineHeight = 31.2.sp
            )

        override val mobileHeading0: TextStyle
            get() = mainBoldTextStyle.copy(
                fontSize = 28.sp,
                lineHeight = 30.8.sp
            )

        /**
         * This is the largest style here. It uses the 1.1 ratio of mobileHeading0: 30 sp times 1.1
         * gives 33 sp.
         */
        val mobileHeading0B: TextStyle
            get() = mainBoldTextStyle.copy(
                fontSize = 30.sp,
                lineHeight = 33.sp
            )

        /**
         * Forces weight 500 over the regular face, with a fixed line height of 18.38 sp at 16 sp.
         * labelBigMedium has the same numbers, so the two differ only in the base face they copy.
         */
        override val labelBig: TextStyle
            get() = mainRegularTextStyle.copy(
                fontWeight = FontWeight(500),
                fontSize = 16.sp,
                lineHeight = 18.38.sp
            )

        override val labelBigMedium: TextStyle
            get() = mainMediumTextStyle.copy(
                fontWeight = FontWeight(500),
                fontSize = 16.sp,
                lineHeight = 18.38.sp
            )

        /**
         * No lineHeight is given, so the copy keeps the line height of mainRegularTextStyle as the
         * resolver built it.
         */
        override val labelRegular: TextStyle
            get() = mainRegularTextStyle.copy(
                fontWeight = FontWeight(500),
                fontSize = 14.sp,
            )

        /**
         * Although it copies the bold face, weight 500 replaces that face's weight. The result
         * therefore keeps the family of the bold face but not its weight.
         */
        override val labelRegularBold: TextStyle
            get() = mainBoldTextStyle.copy(
                fontWeight = FontWeight(500),
                fontSize = 14.sp
            )

        override val labelRegularMedium: TextStyle
            get() = mainMediumTextStyle.copy(
                fontWeight = FontWeight(500),
                fontSize = 14.sp,
            )

        /**
         * The small labels change only the size to 12 sp. Weight, line height and everything else
         * come from the face each one copies.
         */
        override val labelSmall: TextStyle
            get() = mainRegularTextStyle.copy(fontSize = 12.sp)
        override val labelSmallMedium: TextStyle
            get() = mainMediumTextStyle.copy(fontSize = 12.sp)
        override val labelSmallBold: TextStyle
            get() = mainBoldTextStyle.copy(fontSize = 12.sp)
        /**
         * This is the only right-aligned button style. Its letter spacing is 1% of the size (0.16
         * sp at 16 sp).
         */
        override val buttonBig: TextStyle
            get() = mainRegularTextStyle.copy(
                fontSize = 16.sp,
                letterSpacing = 0.16.sp,
                textAlign = TextAlign.Right
            )

        /**
         * The regular buttons are centred with letter spacing of 5% of the size (0.7 sp at 14 sp).
         * The regular, bold and medium variants differ only in the face they copy.
         */
        override val buttonRegular: TextStyle
            get() = mainRegularTextStyle.copy(
                fontSize = 14.sp,
                letterSpacing = 0.7.sp,
                textAlign = TextAlign.Center
            )

        override val buttonRegularBold: TextStyle
            get() = mainBoldTextStyle.copy(
                fontSize = 14.sp,
                letterSpacing = 0.7.sp,
                textAlign = TextAlign.Center
            )

        override val buttonRegularMedium: TextStyle
            get() = mainMediumTextStyle.copy(
                fontSize = 14.sp,
                letterSpacing = 0.7.sp,
                textAlign = TextAlign.Center
            )

        /**
         * The small buttons use letter spacing of 2% of the size (0.24 sp at 12 sp).
         */
        override val buttonSmall: TextStyle
            get() = mainRegularTextStyle.copy(
                fontSize = 12.sp,
                letterSpacing = 0.24.sp,
                textAlign = TextAlign.Center
            )

        override val buttonSmallBold: TextStyle
            get() = mainBoldTextStyle.copy(
                fontSize = 12.sp,
                letterSpacing = (0.24).sp,
                textAlign = TextAlign.Center
            )

        override val buttonSmallMedium: TextStyle
            get() = mainMediumTextStyle.copy(
                fontSize = 12.sp,
                letterSpacing = (0.24).sp,
                textAlign = TextAlign.Center
            )

        /**
         * Copies the bold face but sets weight 500, like labelRegularBold. It has no lineHeight,
         * so the line height comes from the base face.
         */
        override val inputPlaceholder: TextStyle
            get() = mainBoldTextStyle.copy(
                fontWeight = FontWeight(500),
                fontSize = 16.sp
            )

        /**
         * Has the same weight and size as inputPlaceholder and differs only in copying the medium
         * face.
         */
        override val inputPlaceholderMedium: TextStyle
            get() = mainMediumTextStyle.copy(
                fontWeight = FontWeight(500),
                fontSize = 16.sp,
            )
    }

    /**
     * Uses UBUNTU for all main faces by default, with the same LATO secondary faces as
     * SportFontDefinition. It has no B heading variants. Its slot numbers repeat those of
     * SportFontDefinition one by one, and an edit in one class does not reach the other.
     */
    data class TGComFontDefinition(
        override val mainBoldTextStyle: TextStyle = TextStyleResolver.getBaseTextStyle(FontType.UBUNTU, FontThickness.BOLD),
        override val mainMediumTextStyle: TextStyle = TextStyleResolver.getBaseTextStyle(FontType.UBUNTU, FontThickness.MEDIUM),
        override val mainRegularTextStyle: TextStyle = TextStyleResolver.getBaseTextStyle(FontType.UBUNTU, FontThickness.REGULAR),
        override val mainLightTextStyle: TextStyle = TextStyleResolver.getBaseTextStyle(FontType.UBUNTU, FontThickness.LIGHT),
        override val mainItalicMediumTextStyle: TextStyle = TextStyleResolver.getBaseTextStyle(FontType.UBUNTU_ITALIC, FontThickness.MEDIUM),

        override val secondaryBoldTextStyle: TextStyle = TextStyleResolver.getBaseTextStyle(FontType.LATO, FontThickness.BOLD),
        override val secondaryRegularTextStyle: TextStyle = TextStyleResolver.getBaseTextStyle(FontType.LATO, FontThickness.REGULAR),
        override val secondaryItalicBoldTextStyle: TextStyle = TextStyleResolver.getBaseTextStyle(FontType.LATO_ITALIC, FontThickness.BOLD),
        override val secondaryItalicRegularTextStyle: TextStyle = TextStyleResolver.getBaseTextStyle(FontType.LATO_ITALIC, FontThickness.REGULAR)

    ) : NewsFontDefinition {
        /**
         * The line height is 1.2 times the size (20 sp to 24 sp), on the secondary italic bold
         * face.
         */
        override val quotationBoxBig: TextStyle
            get() = secondaryItalicBoldTextStyle.copy(
                fontSize = 20.sp,
                lineHeight = 24.sp
            )

        override val quotationOpeningSmall: TextStyle
            get() = secondaryItalicBoldTextStyle.copy(
                fontSize = 22.sp,
                lineHeight = 26.4.sp
            )

        /**
         * Forces weight 500 over the secondary regular face. The line height is 1.4 times 12 sp,
         * which gives 16.8 sp.
         */
        override val paragraphTiny: TextStyle

            get() = secondaryRegularTextStyle.copy(
                fontWeight = FontWeight(500),
                fontSize = 12.sp,
                lineHeight = 16.8.sp
            )

        /**
         * Sets weight 400 explicitly. The line height is 1.4 times 14 sp, which gives 19.6 sp.
         */
        override val paragraphSmall: TextStyle
            get() {
                return secondaryRegularTextStyle.copy(
                    fontWeight = FontWeight(400),
                    fontSize = 14.sp,
                    lineHeight = 19.6.sp
                )
            }

        /**
         * Keeps the weight of the secondary bold face and matches paragraphSmall in size and line
         * height.
         */
        override val paragraphSmallBold: TextStyle
            get() {
                return secondaryBoldTextStyle.copy(
                    fontSize = 14.sp,
                    lineHeight = 19.6.sp
                )
            }

        /**
         * Body text uses a line height of 1.6 times 16 sp, which gives 25.6 sp.
         */
        override val paragraphRegular: TextStyle
            get() = mainRegularTextStyle.copy(
                fontWeight = FontWeight(400),
                fontSize = 16.sp,
                lineHeight = 25.6.sp
            )

        /**
         * The same face and size as paragraphRegular, with the tighter 1.4 ratio (22.4 sp).
         */
        override val mobileSubHeading: TextStyle
            get() = mainRegularTextStyle.copy(
                fontWeight = FontWeight(400),
                fontSize = 16.sp,
                lineHeight = 22.4.sp
            )

        /**
         * Headings 5 to 1 keep the line height at 1.2 times the size. mobileHeading0 below uses
         * 1.1 (28 sp to 30.8 sp).
         */
        override val mobileHeading5: TextStyle
            get() = mainBoldTextStyle.copy(
                fontSize = 14.sp,
                lineHeight = 16.8.sp
            )

        override val mobileHeading4: TextStyle
            get() = mainBoldTextStyle.copy(
                fontSize = 16.sp,
                lineHeight = 19.2.sp
            )

        override val mobileHeading3: TextStyle
            get() = mainBoldTextStyle.copy(
                fontSize = 20.sp,
                lineHeight = 24.sp
            )

        override val mobileHeading2: TextStyle
            get() = mainBoldTextStyle.copy(
                fontSize = 22.sp,
                lineHeight = 26.4.sp
            )

        override val mobileHeading1: TextStyle
            get() = mainBoldTextStyle.copy(
                fontSize = 24.sp,
                lineHeight = 28.8.sp
            )

        override val mobileHeading0: TextStyle
            get() = mainBoldTextStyle.copy(
                fontSize = 28.sp,
                lineHeight = 30.8.sp
            )

        /**
         * Weight 500 replaces the regular face's weight. The fixed 18.38 sp line height matches
         * labelBigMedium.
         */
        override val labelBig: TextStyle
            get() = mainRegularTextStyle.copy(
                fontWeight = FontWeight(500),
                fontSize = 16.sp,
                lineHeight = 18.38.sp
            )

        override val labelBigMedium: TextStyle
            get() = mainMediumTextStyle.copy(
                fontWeight = FontWeight(500),
                fontSize = 16.sp,
                lineHeight = 18.38.sp
            )

        /**
         * Without a lineHeight, the line height comes from the resolver-built regular face.
         */
        override val labelRegular: TextStyle
            get() = mainRegularTextStyle.copy(
                fontWeight = FontWeight(500),
                fontSize = 14.sp
            )

        /**
         * Weight 500 overrides the weight of the bold face it copies.
         */
        override val labelRegularBold: TextStyle
            get() = mainBoldTextStyle.copy(
                fontWeight = FontWeight(500),
                fontSize = 14.sp
            )

        override val labelRegularMedium: TextStyle
            get() = mainMediumTextStyle.copy(
                fontWeight = FontWeight(500),
                fontSize = 14.sp
            )

        /**
         * The small labels only change the size to 12 sp and inherit everything else from their
         * face.
         */
        override val labelSmall: TextStyle
            get() = mainRegularTextStyle.copy(fontSize = 12.sp)
        override val labelSmallMedium: TextStyle
            get() = mainMediumTextStyle.copy(fontSize = 12.sp)
        override val labelSmallBold: TextStyle
            get() = mainBoldTextStyle.copy(fontSize = 12.sp)
        /**
         * Right-aligned, with letter spacing of 1% of 16 sp.
         */
        override val buttonBig: TextStyle
            get() = mainRegularTextStyle.copy(
                fontSize = 16.sp,
                letterSpacing = 0.16.sp,
                textAlign = TextAlign.Right
            )

        /**
         * Centred regular buttons use 0.7 sp spacing, which is 5% of 14 sp.
         */
        override val buttonRegular: TextStyle
            get() = mainRegularTextStyle.copy(
                fontSize = 14.sp,
                letterSpacing = 0.7.sp,
                textAlign = TextAlign.Center
            )

        override val buttonRegularBold: TextStyle
            get() = mainBoldTextStyle.copy(
                fontSize = 14.sp,
                letterSpacing = 0.7.sp,
                textAlign = TextAlign.Center
            )

        override val buttonRegularMedium: TextStyle
            get() = mainMediumTextStyle.copy(
                fontSize = 14.sp,
                letterSpacing = 0.7.sp,
                textAlign = TextAlign.Center
            )

        /**
         * Centred small buttons use 0.24 sp spacing, which is 2% of 12 sp.
         */
        override val buttonSmall: TextStyle
            get() = mainRegularTextStyle.copy(
                fontSize = 12.sp,
                letterSpacing = 0.24.sp,
                textAlign = TextAlign.Center
            )

        override val buttonSmallBold: TextStyle
            get() = mainBoldTextStyle.copy(
                fontSize = 12.sp,
                letterSpacing = (0.24).sp,
                textAlign = TextAlign.Center
            )

        override val buttonSmallMedium: TextStyle
            get() = mainMediumTextStyle.copy(
                fontSize = 12.sp,
                letterSpacing = (0.24).sp,
                textAlign = TextAlign.Center
            )

        /**
         * The bold face with weight 500 forced and a size of 16 sp. The line height is inherited.
         */
        override val inputPlaceholder: TextStyle
            get() = mainBoldTextStyle.copy(
                fontWeight = FontWeight(500),
                fontSize = 16.sp
            )

        /**
         * Matches inputPlaceholder apart from copying the medium face.
         */
        override val inputPlaceholderMedium: TextStyle
            get() = mainMediumTextStyle.copy(
                fontWeight = FontWeight(500),
                fontSize = 16.sp,
            )
    }
}
