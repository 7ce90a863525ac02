/*
 * Exposes the Apollo ObjectType for the schema's Author type, created once when the companion
 * object is first initialised.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

class Author {
  companion object {
    /**
     * Schema type name "Author" (a gallery, podcast or quote author); the string must match the
     * schema exactly.
     */
    val type: ObjectType = InteropHelpers.createObjectType("Author")
  }
}
