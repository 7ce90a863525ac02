/*
 * ProgressBar built from code only, always in indeterminate mode so it spins without a progress
 * value.
 */
package it.obvara.tgcom.util;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * The spinner shown while content loads.
 */
public class LoadProgress extends ProgressBar {

    public LoadProgress(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
