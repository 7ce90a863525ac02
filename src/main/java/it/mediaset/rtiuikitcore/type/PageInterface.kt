/*
 * Holds the Apollo interface type "PageInterface" and argument definitions for the paginated
 * connections it declares. Page.type lists this interface, so Page's companion depends on this one
 * being initialized first. The fourteen argument fields pair "after" and "first" for seven
 * connections, and their names match Page's companion one for one. A new connection argument
 * belongs in both places.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType
import com.google.android.gms.internal.atv_ads_framework.InteropHelpers

public class PageInterface {
  public companion object {
    /**
     * Unlike Page, the builder is given no interfaces of its own.
     */
    public val type: InterfaceType = InterfaceType.Builder("PageInterface").build()

    // Each connection argument is built from its name by a shared helper
    public val __areaContainersConnection_after: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("after")

    /**
     * The after and first pair for area containers. Every later connection repeats this shape.
     */
    public val __areaContainersConnection_first: CompiledArgumentDefinition =
        InteropHelpers.createArgumentDefinition("first")

    /**
     * Landing and reactivation variants mirror the plain connections with prefixed names.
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
  }
}
