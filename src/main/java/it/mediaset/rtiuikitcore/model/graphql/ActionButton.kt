/*
 * Bundles an action button's two icons, its ActionButtonItem entries and its position; every field
 * may be null.
 */
package it.mediaset.rtiuikitcore.model.graphql

import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.type.ActionButtonPosition

data class ActionButton(
    val iconCloseImg: IImage?,
    val iconImg: IImage?,
    val items: List<ActionButtonItem>?,
    val position: ActionButtonPosition?
)
