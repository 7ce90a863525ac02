/*
 * Holds the Apollo schema metadata for the GraphQL object type "Page", recorded as implementing
 * PageInterface, together with the argument definitions for its paginated connection fields. Seven
 * connections (area containers, sections and section interfaces, plus landing and reactivation
 * variants) each get an "after" and a "first" argument. Field names follow the pattern
 * __<connection>_<argument>, and PageInterface declares the same fourteen names.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

public class Page {
  public companion object {
    /**
     * Reading PageInterface.type inside the builder makes PageInterface's companion initialize
     * before this value is built. Listing it in interfaces records Page as an implementation of
     * that interface.
     */
    public val type: ObjectType = ObjectType.Builder("Page").apply {
      interfaces(listOf(PageInterface.type))
    }.build()

    // Each connection argument is built from its name by a shared helper
    public val __areaContainersConnection_after: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("after")

    /**
     * Each connection uses one "after" and one "first" value. Adding a connection to the schema
     * means adding both here and the matching pair in PageInterface.
     */
    public val __areaContainersConnection_first: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("first")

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

    /**
     * The landing and reactivation connections repeat the same two arguments as their plain
     * counterparts, under prefixed names.
     */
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
  }
}
