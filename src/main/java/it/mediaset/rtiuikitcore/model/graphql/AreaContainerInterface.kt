/*
 * Shared contract for area containers, exposing a nullable id and attributes, and extending
 * Serializable.
 */
package it.mediaset.rtiuikitcore.model.graphql

import it.mediaset.rtiuikitcore.model.graphql.area.AreaContainerAttributes
import java.io.Serializable

interface AreaContainerInterface : Serializable {
    val attributes: AreaContainerAttributes?
    val id: String?
}
