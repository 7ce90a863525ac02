package it.mediaset.rtiuikitcore

/**
 * Marks a String that is the identifier of an [AdditionalInfo] in the info helpers.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.LOCAL_VARIABLE)
annotation class AdditionalInfoKey
