/*
 * Extra info with no data, shared as a single object instance.
 */
package it.mediaset.rtiuikitcore

object Reload : AdditionalInfo()
