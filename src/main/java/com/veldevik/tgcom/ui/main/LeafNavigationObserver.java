/*
 * Observes a NavController and, once one is available, navigates to the leaf destination with a
 * page described by the captured values. The bundle it builds is what LeafFragmentAction later
 * reads: pageType is stored as the enum ordinal, and the reference id is written under both
 * referenceId and pageId.
 */
package com.veldevik.tgcom.ui.main;

import androidx.core.os.BundleKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import com.veldevik.tgcom.utils.NavigationExtensionsKt;

import it.obvara.tgcom.R;
import it.mediaset.rtiuikitcore.PageQueryType;
import it.mediaset.rtiuikitcore.type.ReferenceType;

import kotlin.TuplesKt;

public final class LeafNavigationObserver implements Observer {
    public final ReferenceType referenceType;
    public final String pageRefId;
    public final PageQueryType pageType;
    public final String action;
    public final String milestone;
    public final boolean animate;

    public LeafNavigationObserver(PageQueryType pageQueryType, ReferenceType referenceType, String pageRefId, String action, String milestone, boolean animate) {
        this.referenceType = referenceType;
        this.pageRefId = pageRefId;
        this.pageType = pageQueryType;
        this.action = action;
        this.milestone = milestone;
        this.animate = animate;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        NavController navController = (NavController) obj;
        // A null controller is ignored, so navigation waits for a non-null value, and each
        // non-null emission navigates again.
        if (navController != null) {
            ReferenceType referenceType = this.referenceType;
            String pageRefId = this.pageRefId;
            // referenceType is stored as its raw value, or null when absent. Animated transitions
            // get NavOptions from buildNavOptions, while null options leave the navigation
            // defaults.
            navController.navigate(R.id.destination_leaf, BundleKt.bundleOf(TuplesKt.to("referenceType", referenceType != null ? referenceType.getRawValue() : null), TuplesKt.to("referenceId", pageRefId), TuplesKt.to("pageId", pageRefId), TuplesKt.to("pageType", this.pageType.ordinal()), TuplesKt.to("action", this.action), TuplesKt.to("param_bundle_milestone", this.milestone)), this.animate ? NavigationExtensionsKt.buildNavOptions(navController) : null);
        }
    }
}
