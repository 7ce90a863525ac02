/*
 * PersonalAreaEvent case carrying a nullable reference id, type and URL; equality compares all
 * three.
 */
package com.veldevik.tgcom.vo

import it.mediaset.rtiuikitcore.type.ReferenceType

data class PersonalAreaNavigateEvent(val referenceId: String?, val referenceType: ReferenceType?, val referenceUrl: String?) : PersonalAreaEvent()
