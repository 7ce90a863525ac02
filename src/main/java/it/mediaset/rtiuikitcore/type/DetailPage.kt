/*
 * Holds the Apollo schema description of the GraphQL object type DetailPage: argument definitions
 * for each of its paginated connection fields, plus an ObjectType recording that it implements
 * PageInterface. The values live in the companion, so they are created once, when the companion is
 * first used, and operation code can refer to them by name. Every connection gets the same pair of
 * argument names, after and first, which in GraphQL connection style carry a cursor to resume from
 * and a number of items to return.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

public class DetailPage {
	public companion object {
		/**
		 * Each connection field has its own definitions even though the argument names repeat, so
		 * the field a definition belongs to is given only by the property name, not by its
		 * content.
		 */
		public val __areaContainersConnection_after: CompiledArgumentDefinition =
				InteropHelpers.createArgumentDefinition("after")

		public val __areaContainersConnection_first: CompiledArgumentDefinition =
				InteropHelpers.createArgumentDefinition("first")

		/**
		 * The landing and reactivation groups mirror the plain areaContainers, sectionInterfaces
		 * and sections connections, and each field of every group has its own after and first
		 * pair.
		 */
		public val __landingAreaContainersConnection_after: CompiledArgumentDefinition =
				InteropHelpers.createArgumentDefinition("after")

		public val __landingAreaContainersConnection_first: CompiledArgumentDefinition =
				InteropHelpers.createArgumentDefinition("first")

		public val __landingSectionInterfacesConnection_after: CompiledArgumentDefinition =
				InteropHelpers.createArgumentDefinition("after")

		public val __landingSectionInterfacesConnection_first: CompiledArgumentDefinition =
				InteropHelpers.createArgumentDefinition("first")

		public val __landingSectionsConnection_after: CompiledArgumentDefinition =
				InteropHelpers.createArgumentDefinition("after")

		public val __landingSectionsConnection_first: CompiledArgumentDefinition =
				InteropHelpers.createArgumentDefinition("first")

		public val __reactivationAreaContainersConnection_after: CompiledArgumentDefinition =
				InteropHelpers.createArgumentDefinition("after")

		public val __reactivationAreaContainersConnection_first: CompiledArgumentDefinition =
				InteropHelpers.createArgumentDefinition("first")

		public val __reactivationSectionInterfacesConnection_after: CompiledArgumentDefinition =
				InteropHelpers.createArgumentDefinition("after")

		public val __reactivationSectionInterfacesConnection_first: CompiledArgumentDefinition =
				InteropHelpers.createArgumentDefinition("first")

		public val __sectionInterfacesConnection_after: CompiledArgumentDefinition =
				InteropHelpers.createArgumentDefinition("after")

		public val __sectionInterfacesConnection_first: CompiledArgumentDefinition =
				InteropHelpers.createArgumentDefinition("first")

		public val __sectionsConnection_after: CompiledArgumentDefinition =
				InteropHelpers.createArgumentDefinition("after")

		public val __sectionsConnection_first: CompiledArgumentDefinition =
				InteropHelpers.createArgumentDefinition("first")

		/**
		 * Putting PageInterface.type in the interfaces list records in the schema that DetailPage
		 * is a possible type of PageInterface, so selections written against PageInterface can
		 * match DetailPage objects.
		 */
		public val type: ObjectType = ObjectType.Builder("DetailPage").apply {
			interfaces(listOf(PageInterface.type))
		}.build()
	}
}
