package it.mediaset.lab.sdk;

import android.app.Activity;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * This is an interface to handle consent flow
 */
public interface ConsentHandler {

    /**
     * This method is called when library needs to ask for a consent to the user.
     */
    Completable doAskConsent(Activity activity);

    /**
     * this is a callback to check if consent must be shown
     */
    Single<Boolean> shouldAskConsent();
}
