/*
 * Background task scheduled by Advert.prepareTracking. It starts loading the static resource of
 * each non-linear creative in the advert, with Advert$1$1 as the completion listener.
 */
package com.velnodex.android.hls.analytic.advert;

import java.util.Collections;
import java.util.Iterator;

class Advert$1 implements Runnable {
    public final Advert advert;

    public Advert$1(final Advert advert) {
        this.advert = advert;
    }

    @Override
    public final void run() {
        // iterate through collection of type and test if we have url..
        for (Iterator iterator = Collections.unmodifiableList(advert.nonLinear.creatives).iterator(); iterator.hasNext();) {
            final NonLinearCreative creative = (NonLinearCreative) iterator.next();
            // Creatives without a STATIC resource are skipped.
            final Resource resource = (Resource) creative.resources.get(Resource.ResourceType.STATIC);
            if (resource != null) {
                resource.load(new Advert$1$1(this));
            }
        }
    }
}
