/*
 * View-model contract for a sub-header block. It exposes a navigation layout and variant, three
 * levels of title, an image, breadcrumbs, two separate arrays of navigation items and a url, and
 * every one of these may be null.
 */
package com.veldevik.tgcom.ui.uikit.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.NavItemInterface
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.NavLayout
import it.mediaset.rtiuikitcore.model.graphql.other.NavVariant
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.viewmodel.ViewModel

interface SubHeaderItemViewModel : ViewModel {
    val layout: NavLayout?
    val variant: NavVariant?
    val title: String?
    val subtitle: String?
    val subsubtitle: String?
    val image: IImage?
    val breadcrumbs: Array<VisualLink>?
    val navItems: Array<NavItemInterface>?
    val items: Array<NavItemInterface>?
    val url: String?
}
