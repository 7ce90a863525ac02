package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.a_2

public class GalleryCollection {
	public companion object {
		/**
		 * Connection arguments for itemsConnection; page is offered alongside the cursor pair
		 * after/first.
		 */
		public val __itemsConnection_after: CompiledArgumentDefinition =
				a_2.c("after")

		public val __itemsConnection_first: CompiledArgumentDefinition =
				a_2.c("first")

		public val __itemsConnection_page: CompiledArgumentDefinition =
				a_2.c("page")

		/**
		 * GalleryCollection is built against Collection, so it answers Collection fragments.
		 */
		public val type: ObjectType = a_2.d(Collection.Companion,
				ObjectType.Builder("GalleryCollection"))
	}
}
