/*
 * Handles one event kind per mode. Mode 0 forwards consent info to the kit's context updater, 1
 * tracks a consent action, 2 destroys the kit on a lifecycle event, and any other mode sets up the
 * bridge's subjects.
 */
package it.mediaset.lab.consent.kit;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import it.mediaset.lab.sdk.RTILabConsentInfo;
import it.mediaset.lab.sdk.RxAllActivityLifecycle;
import it.mediaset.lab.sdk.analytics.ConsentAction;

public final class ConsentEventConsumer implements Consumer {
    public final int mode;
    public final Object target;

    public ConsentEventConsumer(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        switch (this.mode) {
            default: {
                ConsentBridgeBaseImpl consentBridgeBaseImpl = (ConsentBridgeBaseImpl)this.target;
                // The behavior subject is seeded with the first consent info, and both subjects
                // are created before registerListener, so the change listener never pushes into a
                // null subject.
                consentBridgeBaseImpl.behaviorSubject = BehaviorSubject.createDefault((RTILabConsentInfo)object);
                consentBridgeBaseImpl.publishSubject = PublishSubject.create();
                consentBridgeBaseImpl.registerListener();
                return;
            }
            case 2: {
                RTILabConsentKit.onActivityLifecycleEvent((RTILabConsentKit)this.target, (RxAllActivityLifecycle.ActivityEvent)object);
                return;
            }
            case 1: {
                RTILabConsentKit.onConsentAction((RTILabConsentKit)this.target, (ConsentAction)object);
                return;
            }
            case 0: 
        }
        RTILabConsentKit.onConsentInfoChanged((RTILabConsentKit)this.target, (RTILabConsentInfo)object);
    }
}
