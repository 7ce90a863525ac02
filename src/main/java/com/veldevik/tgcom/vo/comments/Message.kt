/*
 * Describes one entry with four text fields and two Int fields, hasChildren and counterLike. Every
 * field is nullable and defaults to null.
 */
package com.veldevik.tgcom.vo.comments

import androidx.annotation.Keep

@Keep
data class Message(
  val idMessage: String? = null,
  val nome: String? = null,
  val data: String? = null,
  val hasChildren: Int? = null,
  val counterLike: Int? = null,
  val commento: String? = null
) {
  /**
   * Lists all six fields in declaration order, printing null for absent ones.
   */
  override fun toString(): String {
    return "Message(idMessage=$idMessage, nome=$nome, data=$data, hasChildren=$hasChildren, counterLike=$counterLike, commento=$commento)"
  }
}
