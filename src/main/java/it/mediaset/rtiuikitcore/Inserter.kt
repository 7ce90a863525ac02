package it.mediaset.rtiuikitcore

/**
 * Common type of the section, collection and item inserters that a [PageRequest] carries.
 */
interface Inserter<T>
