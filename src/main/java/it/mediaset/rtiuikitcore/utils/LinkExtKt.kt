/*
 * Turns strings into web Links and stores custom key-value params on a Link: copyAddCustomAction
 * writes them under an UNKNOWN__ action, and getCustomActionParamValue reads them back.
 */
@file:JvmName("LinkExtKt")

package it.mediaset.rtiuikitcore.utils

import android.util.Patterns

import it.mediaset.rtiuikitcore.model.graphql.other.Action
import it.mediaset.rtiuikitcore.model.graphql.other.KeyValue
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.ActionId
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType

/**
 * A non-URL string is logged and yields null; internal URLs get target SELF, others BLANK.
 */
fun String.toWebLink(isInternal: Boolean) = if (Patterns.WEB_URL.matcher(this).matches()) {
    Link(
        value = this,
        type = LinkType.URL,
        target = if (isInternal) LinkTarget.SELF else LinkTarget.BLANK
    )
} else {
    filteredLog { buildNotUrlMessage(this) }
    null
}

/**
 * Log text of a string that is not a url.
 */
fun buildNotUrlMessage(value: String): String = "$value is not an url, it can't be transformed in a Link"

/**
 * Replaces any existing action; with no pairs, params is empty.
 */
fun Link.copyAddCustomAction(vararg keyValueParams: Pair<String, String>) = this.copy(
    action = Action(
        id = ActionId.UNKNOWN__,
        params = keyValueParams.map {
            KeyValue(key = it.first, value = it.second)
        }
    )
)

/**
 * Null when there is no action, it is not UNKNOWN__, or no param has the key; with duplicate keys
 * the first one wins.
 */
fun Link.getCustomActionParamValue(paramKey: String) = action?.takeIf {
    // only unknown actions carry custom params
    it.id == ActionId.UNKNOWN__
}?.params?.firstOrNull {
    it.key == paramKey
}?.value
