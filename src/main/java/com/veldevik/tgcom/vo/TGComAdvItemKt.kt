/*
 * Maps ad engines to the two ad types, with every engine except outbrain counting as admob, and
 * reads an item's adUnit parameter.
 */
package com.veldevik.tgcom.vo

import it.mediaset.rtiuikitcore.model.graphql.item.AdvItem
import it.mediaset.rtiuikitcore.type.AdvEngine

fun AdvEngine.toAdvType() = when(this) {
    AdvEngine.GPT -> AdvType.admob
    AdvEngine.OUTBRAIN -> AdvType.outbrain
    AdvEngine.GPT_OUTBRAIN_CYCLE -> AdvType.admob
    AdvEngine.IMA -> AdvType.admob
    AdvEngine.FREEWHEEL -> AdvType.admob
    AdvEngine.UNKNOWN__ -> AdvType.admob
}

fun AdvItem.adUnitOf() = this.engineParams?.get("adUnit")
