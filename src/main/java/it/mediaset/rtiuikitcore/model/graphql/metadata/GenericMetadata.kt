/*
 * Holds the page metadata fields that PageMetadata requires as one immutable value, and every
 * field is nullable, so any part may be absent.
 */
package it.mediaset.rtiuikitcore.model.graphql.metadata

import it.mediaset.rtiuikitcore.model.graphql.NavItemInterface
import it.mediaset.rtiuikitcore.model.graphql.PageMetadata
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Nav
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink

/**
 * As a data class, its equals, hashCode and copy work on all five fields by value.
 */
data class GenericMetadata(
    override val colorSchema: ColorSchema?,
    override val images: List<IImage>?,
    override val navItems: List<NavItemInterface>?,
    override val headerNav: Nav?,
    override val breadcrumbs: List<VisualLink>?,
) : PageMetadata
