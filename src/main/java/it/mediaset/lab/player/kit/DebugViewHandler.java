/*
 * Holds a TextView and a NestedScrollView; both start null.
 */
package it.mediaset.lab.player.kit;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

class DebugViewHandler {

    public TextView textView;
    public NestedScrollView scrollView;

    public DebugViewHandler() {
    }


}
