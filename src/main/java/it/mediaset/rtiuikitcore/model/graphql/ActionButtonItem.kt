/*
 * One entry of an ActionButton; link is its only non-null field, so each item must carry a Link.
 */
package it.mediaset.rtiuikitcore.model.graphql

import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link

data class ActionButtonItem(
    val title: String?,
    val subtitle: String?,
    val link: Link,
    val iconImg: IImage?,
    val iconOnImg: IImage?
)
