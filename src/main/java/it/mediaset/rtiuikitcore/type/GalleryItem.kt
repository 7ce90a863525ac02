/*
 * Exposes the GalleryItem schema type, built by InteropHelpers.buildItemType from the Item
 * companion and a GalleryItem builder.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

public class GalleryItem {
	public companion object {
		public val type: ObjectType = InteropHelpers.buildItemType(Item.Companion,
				ObjectType.Builder("GalleryItem"))
	}
}
