/*
 * Gives every collection model a shared, mutable globalIndex that starts at 0, and makes the
 * models Java Serializable.
 */
package it.mediaset.rtiuikitcore.model.graphql.collection

import it.mediaset.rtiuikitcore.model.graphql.ICollection

import java.io.Serializable

/**
 * Base of the concrete collection models: each subclass gives the [ICollection] fields, this class
 * holds the position that the page assigns to the collection.
 */
abstract class AGenericCollection : ICollection, Serializable {

    override var globalIndex: Int = 0
}
