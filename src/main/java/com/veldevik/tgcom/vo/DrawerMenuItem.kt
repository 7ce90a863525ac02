/*
 * Single drawer entry with icon and iconOn; every field is nullable and defaults to null.
 */
package com.veldevik.tgcom.vo

import it.mediaset.rtiuikitcore.model.graphql.other.Link

data class DrawerMenuItem(
    val id: String? = null,
    val title: String? = null,
    val icon: String? = null,
    val iconOn: String? = null,
    val link: Link? = null
) : DrawerMenu()
