/*
 * Page-level extras: breadcrumb links, a color schema, a header Nav, images and a flat list of
 * navigation items. Every property is nullable.
 */
package it.mediaset.rtiuikitcore.model.graphql

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Nav
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

interface PageMetadata {
    val breadcrumbs: List<VisualLink>?
    val colorSchema: ColorSchema?
    val headerNav: Nav?
    val images: List<IImage>?
    val navItems: List<NavItemInterface>?
}
