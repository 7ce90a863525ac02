package it.mediaset.rtiuikitcore.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

@StabilityInferred(parameters = 0)
class PollOption {
  companion object {
    /**
     * Descriptor for PollOption, built by the InteropHelpers.createObjectType helper from the type name.
     */
    val type: ObjectType = InteropHelpers.createObjectType("PollOption")
  }
}
