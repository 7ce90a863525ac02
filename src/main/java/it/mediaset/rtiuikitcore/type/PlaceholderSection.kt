/*
 * Describes the schema object type PlaceholderSection as an Apollo ObjectType that implements
 * SectionInterface, exposed through the companion's type field.
 */
package it.mediaset.rtiuikitcore.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.ObjectType
import kotlin.collections.listOf

@StabilityInferred(parameters = 0)
class PlaceholderSection {
  companion object {
    val type: ObjectType = ObjectType.Builder("PlaceholderSection").apply {
      interfaces(listOf(it.mediaset.rtiuikitcore.type.SectionInterface.type))
    }.build()
  }
}
