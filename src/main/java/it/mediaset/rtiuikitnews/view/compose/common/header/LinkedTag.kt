/*
 * Gives header entries a nullable link; only same-package types may implement it.
 */
package it.mediaset.rtiuikitnews.view.compose.common.header

import it.mediaset.rtiuikitcore.model.graphql.other.Link

sealed interface LinkedTag {
    val link: Link?
}
