package it.mediaset.rtiuikitcore.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

@StabilityInferred(parameters = 0)
class PollItem {
  companion object {
    /**
     * Descriptor for PollItem, built by a_2.e from the Item companion and a builder named
     * PollItem.
     */
    val type: ObjectType = a_2.e(Item.Companion, ObjectType.Builder("PollItem"))
  }
}
