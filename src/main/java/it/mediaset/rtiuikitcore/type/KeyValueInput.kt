/*
 * Holds one string key and one string value; equality and hashing compare both fields.
 */
package it.mediaset.rtiuikitcore.type

data class KeyValueInput(
  val key: String,
  val `value`: String,
)
