/*
 * Declares an open subclass of BaseItem that adds no members.
 */
package it.mediaset.rtiuikitcore.model.graphql.item

open class AdvBaseItem : BaseItem()
