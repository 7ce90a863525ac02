/*
 * Lists the update kinds; NONE means that no update applies.
 */
package it.mediaset.rtiuikitcore.inappupdate

enum class UpdateType { IMMEDIATE, IMMEDIATE_FORCED, FLEXIBLE, NONE }
