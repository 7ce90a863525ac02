package it.mediaset.rtiuikitnews.view.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import it.mediaset.rtiuikitcore.Property
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitnews.styles.TextStyles

/**
 * Any failure reading the core singleton counts as not this property.
 */
private fun isSportMediaset() =
    runCatching { RTIUIKitCore.singleton().configProperty == Property.SPORTMEDIASET }.getOrNull().safe()

private fun isTGCom24() =
    runCatching { RTIUIKitCore.singleton().configProperty == Property.TGCOM24 }.getOrNull().safe()

/**
 * derivedStateOf reads no Compose state here, so the value is computed once and kept for as long
 * as the call is remembered.
 */
@Composable
internal fun rememberIsSportMediaset(): State<Boolean> = remember { derivedStateOf { isSportMediaset() } }

@Composable
internal fun rememberIsTGCom24(): State<Boolean> = remember { derivedStateOf { isTGCom24() } }

/**
 * On the sport brand, title styles take the sport title typeface (size and line height stay);
 * elsewhere the style is returned as it is.
 */
internal fun TextStyle.sportTitleReplace(): TextStyle =
    if (isSportMediaset()) {
        val sportTitle = TextStyles.sportNewsFontDefinition.mainBoldTextStyle
        copy(fontFamily = sportTitle.fontFamily, fontWeight = sportTitle.fontWeight)
    } else {
        this
    }

/**
 * On the sport brand, text is drawn larger: font size grows by value and line height by lh.
 */
internal fun TextStyle.sportMediasetTextSizeIncrement(value: TextUnit, lh: TextUnit): TextStyle =
    if (isSportMediaset()) {
        copy(
            fontSize = (fontSize.value + value.value).sp,
            lineHeight = (lineHeight.value + lh.value).sp,
        )
    } else {
        this
    }
