/*
 * NavEvent whose callback accepts Any; its action defaults to null.
 */
package com.veldevik.tgcom.vo

import it.mediaset.rtiuikitcore.model.graphql.other.Link

data class NavigationEventWithCallback(
    override val link: Link,
    override val action: String? = null,
    val callback: (Any) -> Unit
) : NavEvent(link, null)
