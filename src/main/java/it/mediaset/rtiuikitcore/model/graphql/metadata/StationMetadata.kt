/*
 * Holds the five nullable PageMetadata fields as an immutable value. It has the same shape as
 * GenericMetadata but is a separate type that callers can tell apart with an is check.
 */
package it.mediaset.rtiuikitcore.model.graphql.metadata

import it.mediaset.rtiuikitcore.model.graphql.NavItemInterface
import it.mediaset.rtiuikitcore.model.graphql.PageMetadata
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Nav
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

/**
 * The generated equals checks the type first, so it never equals a GenericMetadata, even one with
 * identical fields.
 */
data class StationMetadata(
    override val colorSchema: ColorSchema?,
    override val images: List<IImage>?,
    override val navItems: List<NavItemInterface>?,
    override val headerNav: Nav?,
    override val breadcrumbs: List<VisualLink>?
) : PageMetadata
