package it.mediaset.rtiuikitcore.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

@StabilityInferred(parameters = 0)
class PollItem {
  companion object {
    /**
     * Descriptor for PollItem, built by InteropHelpers.buildItemType from the Item companion and a builder named
     * PollItem.
     */
    val type: ObjectType = InteropHelpers.buildItemType(Item.Companion, ObjectType.Builder("PollItem"))
  }
}
