/*
 * Supplies a LeafFragment's lazily needed values and callbacks through one Function0, with classId
 * choosing the behaviour: reading the page id or page type from the fragment's arguments, asking
 * its view model to refresh page data, or dropping the milestone argument. The argument keys match
 * the ones LeafNavigationObserver writes when it navigates to the leaf destination.
 */
package com.veldevik.tgcom.ui.leaf;

import android.os.Bundle;

import it.mediaset.rtiuikitcore.PageQueryType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LeafFragmentAction implements Function0 {
    public final int classId;
    public final LeafFragment fragment;

    public LeafFragmentAction(LeafFragment leafFragment, int classId) {
        this.classId = classId;
        this.fragment = leafFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                LeafFragment leafFragment = this.fragment;
                Bundle arguments = leafFragment.getArguments();
                // A missing bundle or a missing pageId key gives an empty string instead of null,
                // so callers always get a String.
                String pageId = arguments != null ? arguments.getString("pageId") : null;
                return pageId == null ? "" : pageId;
            }
            case 1: {
                LeafFragment leafFragment = this.fragment;
                Bundle arguments = leafFragment.getArguments();
                // pageType holds an enum ordinal, and Bundle.getInt returns 0 for a missing key.
                // With no arguments at all the first PageQueryType entry is used. An ordinal
                // outside the entries list throws IndexOutOfBoundsException.
                return PageQueryType.getEntries().get(arguments != null ? arguments.getInt("pageType") : 0);
            }
            case 2: {
                LeafFragment leafFragment = this.fragment;
                leafFragment.getViewModel().refreshPageData();
                return Unit.INSTANCE;
            }
            default: {
                // Removing the milestone means later reads of these same arguments no longer see
                // it. With no arguments there is nothing to remove.
                Bundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    arguments.remove("param_bundle_milestone");
                }
                return Unit.INSTANCE;
            }
        }
    }
}
