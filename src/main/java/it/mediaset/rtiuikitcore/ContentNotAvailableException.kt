/*
 * Exception whose message names the element type and id lacking content.
 */
package it.mediaset.rtiuikitcore

class ContentNotAvailableException(val referenceType: String, val referenceId: String): Exception("The current element: $referenceType with id $referenceId has no content")
