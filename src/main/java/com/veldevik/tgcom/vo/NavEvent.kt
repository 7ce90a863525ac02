/*
 * Sealed TGComEvent base exposing a Link and an optional action string, both open.
 */
package com.veldevik.tgcom.vo

import it.mediaset.rtiuikitcore.model.graphql.other.Link

sealed class NavEvent(
    open val link: Link,
    open val action: String?
) : TGComEvent()
