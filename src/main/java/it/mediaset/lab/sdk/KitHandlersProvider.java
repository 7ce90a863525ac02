package it.mediaset.lab.sdk;

import io.reactivex.Observable;

import it.mediaset.lab.consent.kit.RTILabConsentKit;
import it.mediaset.lab.login.kit.RTILabLoginKit;
import it.mediaset.lab.ovp.kit.RTILabOVPKit;

/**
 * Mutable holder for the kit instances. Fields stay null until assigned, so callers must check
 * them.
 */
public class KitHandlersProvider implements KitHandlersProviderI {

    public final Observable stateObservable;


    public RTILabLoginKit loginKit;


    public RTILabConsentKit consentKit;

    public RTILabOVPKit ovpKitSeventh;
    public RTILabOVPKit ovpKitFourth;
    public RTILabOVPKit ovpKitFifth;
    public RTILabOVPKit ovpKitFirst;
    public RTILabOVPKit ovpKitSecond;
    public RTILabOVPKit ovpKitThird;
    public RTILabOVPKit ovpKitSixth;
    public RTILabOVPKit ovpKitEighth;
    public RTILabOVPKit ovpKitNinth;
    public RTILabOVPKit ovpKitTenth;


    public KitHandlersProvider(final Observable stateObservable) {
        this.stateObservable = stateObservable;
    }
}
