/*
 * Holds a bottom menu item's title, icon and start arguments. Two entries are equal when their
 * titles match and their bundles hold equal values key by key, with nested bundles compared the
 * same way.
 */
package com.veldevik.tgcom.utils

import android.graphics.drawable.Drawable
import android.os.Bundle
import it.obvara.tgcom.R

class BottomMenuEntry constructor(
  val title: String,
  val icon: Drawable?,
  val startArgs: Bundle
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // An exact class match is required, so a subclass instance never equals this one.
    if (other?.javaClass != BottomMenuEntry::class.java) return false

    other as BottomMenuEntry

    // The icon is left out of equality.
    return title == other.title && startArgs.areBundlesEqual(other.startArgs)
  }

  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + (icon?.hashCode() ?: 0)
    // The nav graph constant adds the same amount to every hash.
    result = 31 * result + R.navigation.nav_discover
    result = 31 * result + startArgs.hashCode()
    return result
  }

  override fun toString(): String {
    return "BottomMenuEntry(title=$title, icon=$icon, navGraphID=${R.navigation.nav_discover}, " +
      "startArgs=$startArgs, onCustomClick=null, onCustomOnLongPress=null)"
  }

  companion object {
    private fun Bundle.areBundlesEqual(other: Bundle): Boolean {
      // Equal sizes plus one-way containsAll prove equal key sets: {a,b} against {a,c} passes the
      // size check but fails containsAll.
      if (this.size() != other.size()) return false

      if (!this.keySet().containsAll(other.keySet())) return false

      for (key in this.keySet()) {
        val left = this.get(key)
        val right = other.get(key)

        if (left is Bundle && right is Bundle) {
          if (!left.areBundlesEqual(right)) return false

          continue
        }

        // Values that are not bundles are compared with equals.
        if (left != right) return false
      }

      return true
    }
  }
}
