/*
 * Base for additional info that keeps a render hierarchy snapshot, which may be null, and a
 * string-keyed map of additional info entries.
 */
package com.veldevik.tgcom.ui.main.util.referrercontext

import it.mediaset.rtiuikitcore.AdditionalInfo
import it.mediaset.rtiuikitcore.GenericAdditionalInfo
import it.mediaset.rtiuikitcore.view.host.RenderFactoryHierarchySnapshotBundle

abstract class ReferrerContextAdditionalInfo(
    private val renderSnapshotBundle: RenderFactoryHierarchySnapshotBundle?,
    private val infoMap: Map<String, AdditionalInfo>
) : GenericAdditionalInfo()
