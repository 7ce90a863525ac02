/*
 * Records a view with an obstruction purpose. It keeps a weak wrapper of the view, the view's
 * canonical class name captured at construction, and the purpose.
 */
package com.iab.omid.library.startio.internal;

import android.view.View;

import com.iab.omid.library.startio.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.startio.weakreference.WeakView;

public class ViewInfo {

    public final WeakView viewRef;
    public final String viewClassName;
    public final FriendlyObstructionPurpose purpose;

    public ViewInfo(View view, FriendlyObstructionPurpose friendlyObstructionPurpose) {
        this.viewRef = new WeakView(view);
        // getCanonicalName returns null for anonymous and local classes, so this field can be
        // null.
        this.viewClassName = view.getClass().getCanonicalName();
        this.purpose = friendlyObstructionPurpose;
    }


}
