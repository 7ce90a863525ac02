/*
 * Additional info that wraps a list of Option values.
 */
package it.mediaset.rtiuikitcore

import it.mediaset.rtiuikitcore.model.graphql.other.Option

data class OptionsInfo(val options: List<Option>) : AdditionalInfo()
