package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

/**
 * Object type for WelredorAlchemyTaxonomy, built from its name.
 */
public class WelredorAlchemyTaxonomy {
  public companion object {
    // Object type built from its name by a shared helper
    public val type: ObjectType = InteropHelpers.createObjectType("WelredorAlchemyTaxonomy")
  }
}
