/*
 * Lazily reads HubFragment arguments. Kind 0 yields the "pageId" string, and any other kind maps
 * the "pageType" int to a PageQueryType entry by position.
 */
package com.veldevik.tgcom.ui.hub;

import android.os.BaseBundle;

import it.mediaset.rtiuikitcore.PageQueryType;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class HubArgumentReader implements Function0 {
    public final int kind;
    public final HubFragment fragment;

    public HubArgumentReader(HubFragment hubFragment, int kind) {
        this.kind = kind;
        this.fragment = hubFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        HubFragment hubFragment = this.fragment;
        Object value = null;
        switch (this.kind) {
            case 0:
                BaseBundle arguments = hubFragment.getArguments();
                if (arguments != null) {
                    value = arguments.getString("pageId");
                }
                // Missing arguments and a missing key both give an empty string, so callers never
                // receive null.
                if (value == null) {
                    return "";
                }
                return value;
            default:
                List<PageQueryType> entries = PageQueryType.getEntries();
                BaseBundle arguments2 = hubFragment.getArguments();
                if (arguments2 != null) {
                    value = Integer.valueOf(arguments2.getInt("pageType"));
                }
                // With no arguments, value stays null and index 0 is used; a missing key also
                // yields 0 from getInt. For example, pageType 2 selects entries.get(2), and an
                // index at or beyond the entry count throws IndexOutOfBoundsException.
                return entries.get(value instanceof Integer ? ((Integer) value).intValue() : 0);
        }
    }
}
