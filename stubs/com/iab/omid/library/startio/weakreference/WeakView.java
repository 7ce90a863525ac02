// Stand-in for the IAB Open Measurement SDK partner build (com.iab.omid.library.startio, not served by
// any registry; the tree holds part of it):
// a weak reference to a view.
package com.iab.omid.library.startio.weakreference;

import android.view.View;

import java.lang.ref.WeakReference;

public class WeakView extends WeakReference<View> {
    public WeakView(View view) {
        super(view);
    }

    public boolean contains(View view) {
        return view != null && view == get();
    }
}
