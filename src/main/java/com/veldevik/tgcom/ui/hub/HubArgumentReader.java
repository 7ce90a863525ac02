package com.veldevik.tgcom.ui.hub;

import android.os.BaseBundle;

import it.mediaset.rtiuikitcore.PageQueryType;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Lazily reads the hub page arguments: kind 0 yields the page id, any other kind the page query
 * type.
 */
public final class HubArgumentReader implements Function0 {
    public final int kind;
    public final HubFragment fragment;

    public HubArgumentReader(HubFragment hubFragment, int kind) {
        this.kind = kind;
        this.fragment = hubFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object string;
        HubFragment hubFragment = this.fragment;
        Object obj = null;
        switch (this.kind) {
            case 0:
                BaseBundle arguments = hubFragment.getArguments();
                if (arguments != null) {
                    obj = arguments.getString("pageId");
                }
                string = obj;
                // Missing arguments or a missing key give an empty id rather than null.
                if (obj == null) {
                    return "";
                }
                return string;
            default:
                List<PageQueryType> entries = PageQueryType.getEntries();
                BaseBundle arguments2 = hubFragment.getArguments();
                if (arguments2 != null) {
                    // getInt returns 0 for a missing key, so an absent type selects the first
                    // entry; an index past the entry list throws.
                    obj = Integer.valueOf(arguments2.getInt("pageType"));
                }
                return entries.get(obj instanceof Integer ? ((Integer) obj).intValue() : 0);
        }
    }
}
