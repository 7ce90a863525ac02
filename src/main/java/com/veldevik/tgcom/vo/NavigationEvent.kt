/*
 * NavEvent variant that passes its link and action straight to the base.
 */
package com.veldevik.tgcom.vo

import it.mediaset.rtiuikitcore.model.graphql.other.Link

data class NavigationEvent(
    override val link: Link,
    override val action: String?
) : NavEvent(link, action)
