/*
 * Expanded cast controller screen whose options menu is filled by the superclass and always shown,
 * because returning true tells Android to display it.
 */
package it.mediaset.lab.player.kit.internal.cast;

import android.view.Menu;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

/**
 * {@link ExpandedControllerActivity} subclass showing the expanded cast controls.
 */
@SuppressWarnings("WeakerAccess")
public class ExpandedControlsActivity extends ExpandedControllerActivity {
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }


}
