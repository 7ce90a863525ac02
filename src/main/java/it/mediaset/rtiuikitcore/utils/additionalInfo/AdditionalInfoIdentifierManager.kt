/*
 * Builds a placeholder identifier string by embedding the section's string form after a fixed
 * prefix.
 */
package it.mediaset.rtiuikitcore.utils.additionalInfo

import it.mediaset.rtiuikitcore.model.graphql.SectionInterface

object AdditionalInfoIdentifierManager {

    fun getAdditionalInfoIdentifier(model: SectionInterface): String = "PLACEHOLDER_SECTION_ADDITIONAL_INFO_$model"

}
