/*
 * Describes login, kid status, channel rights and foreign-user state for the user.
 */
package it.mediaset.rtiuikitcore

data class UserStateInfo (
    val logged : Boolean,
    val isKid : Boolean = false,
    val channelRights: Set<String>? = setOf(),
    val foreignUser: ForeignUser
) : AdditionalInfo()
