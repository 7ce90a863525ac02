package it.mediaset.rtiuikitnews.view.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import it.mediaset.rtiuikitcore.Property
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.utils.safe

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
