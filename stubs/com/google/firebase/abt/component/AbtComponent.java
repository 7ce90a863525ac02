// Stand-in for com.google.firebase.abt.component.AbtComponent (firebase-abt is not served): A/B
// testing experiments of Firebase origins; none run here.
package com.google.firebase.abt.component;

import android.content.Context;

public class AbtComponent {
    private final Context appContext;

    public AbtComponent(Context appContext) {
        this.appContext = appContext;
    }
}
