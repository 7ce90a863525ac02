/*
 * Empty abstract base whose type parameter marks the payload that each subclass carries.
 */
package it.mediaset.rtiuikitcore.model.graphql

abstract class ResponseData<out T>
