/*
 * Describes the GalleryCollection schema type. Its itemsConnection field takes the arguments
 * after, first and page, each as a separate definition. The ObjectType is built by
 * InteropHelpers.buildCollectionType from the Collection companion and a GalleryCollection
 * builder.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

public class GalleryCollection {
	public companion object {
		public val __itemsConnection_after: CompiledArgumentDefinition =
				InteropHelpers.createArgumentDefinition("after")

		public val __itemsConnection_first: CompiledArgumentDefinition =
				InteropHelpers.createArgumentDefinition("first")

		/**
		 * The page argument sits beside after and first here too, matching the other collection
		 * types.
		 */
		public val __itemsConnection_page: CompiledArgumentDefinition =
				InteropHelpers.createArgumentDefinition("page")

		public val type: ObjectType = InteropHelpers.buildCollectionType(Collection.Companion,
				ObjectType.Builder("GalleryCollection"))
	}
}
