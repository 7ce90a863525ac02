/*
 * Drawer header data, where every field is optional and defaults to null.
 */
package com.veldevik.tgcom.vo

import it.mediaset.rtiuikitcore.model.graphql.other.Link

data class DrawerHeader(
    val id: String? = null,
    val title: String? = null,
    val icon: String? = null,
    val link: Link? = null
)
