package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.InterfaceType

/**
 * Contratto comune per una voce di navigazione.
 */
class NavItemInterface {
  companion object {
    /**
     * Interface built with no extra attributes, only its schema name.
     */
    val type: InterfaceType = InterfaceType.Builder("NavItemInterface").build()
  }
}
