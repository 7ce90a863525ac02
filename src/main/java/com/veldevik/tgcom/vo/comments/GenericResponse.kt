/*
 * Wraps a single response string and derives a success flag from it.
 */
package com.veldevik.tgcom.vo.comments

import androidx.annotation.Keep

@Keep
data class GenericResponse(
  val response: String
) {
  /**
   * True for "OK" in any letter case, such as "ok"; any other text gives false.
   */
  val successful: Boolean
    get() = response.equals("OK", ignoreCase = true)

  override fun toString(): String {
    return "GenericResponse(response=$response)"
  }
}
