/*
 * Declares the consent operations the kit relies on: status queries by purpose, vendor or flag id,
 * applying a configuration, requesting consent, showing or presenting a notice, clearing storage,
 * teardown, and access to two subjects. Most methods return RxJava sources, which do their work
 * only when subscribed, not when called.
 */
package it.mediaset.lab.consent.kit;

import android.app.Activity;

import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

interface ConsentBridge {

    SingleFromCallable getFlagStatus(int purposeId);

    SingleFromCallable getVendorStatus(int vendorId);

    SingleFromCallable getPurposeStatus(int purposeId);

    CompletableFromSingle applyConfig(RTILabConsentKitConfig config);

    SingleFlatMapCompletable requestConsent(Activity activity);

    void destroy();

    Single<Boolean> shouldAskConsent();

    CompletableFromRunnable clearStorage();

    Completable showConsentNotice(Activity activity);

    CompletableFromRunnable presentNotice(Activity activity);

    BehaviorSubject getBehaviorSubject();

    PublishSubject getPublishSubject();
}
