package it.mediaset.lab.sdk;

import io.reactivex.Observable;

import it.mediaset.lab.consent.kit.RTILabConsentKit;
import it.mediaset.lab.login.kit.RTILabLoginKit;

/**
 * Mutable holder for the kits and the handlers they offer. Fields stay null until assigned, so
 * callers must check them. The SDK assigns the handler roles of each kit it starts (the OVP kit
 * offers most of them); the login and consent kits register themselves.
 */
public class KitHandlersProvider implements KitHandlersProviderI {

    public final Observable stateObservable;


    public RTILabLoginKit loginKit;


    public RTILabConsentKit consentKit;

    public PersonaScreenHandler personaScreenHandler;
    public PersonaHandler personaListProvider;
    public NowNextHandler ovpKit;
    public MediaSourceHandler secondaryOvpKit;
    public PreferencesHandler mediaHandler;
    public UserListHandler userListHandler;
    public FeedHandler viewHandler;
    public ContinueWatchHandler continueWatchHandler;
    public Observable sessionHandler;


    public KitHandlersProvider(final Observable stateObservable) {
        this.stateObservable = stateObservable;
    }

    /** Takes each handler role the kit offers that no kit holds yet. */
    public synchronized void registerHandlers(Object kit) {
        if (kit instanceof PersonaHandler && personaListProvider == null) {
            personaListProvider = (PersonaHandler) kit;
        }
        if (kit instanceof NowNextHandler && ovpKit == null) {
            ovpKit = (NowNextHandler) kit;
        }
        if (kit instanceof MediaSourceHandler && secondaryOvpKit == null) {
            secondaryOvpKit = (MediaSourceHandler) kit;
        }
        if (kit instanceof PreferencesHandler && mediaHandler == null) {
            mediaHandler = (PreferencesHandler) kit;
        }
        if (kit instanceof UserListHandler && userListHandler == null) {
            userListHandler = (UserListHandler) kit;
        }
        if (kit instanceof FeedHandler && viewHandler == null) {
            viewHandler = (FeedHandler) kit;
        }
        if (kit instanceof ContinueWatchHandler && continueWatchHandler == null) {
            continueWatchHandler = (ContinueWatchHandler) kit;
        }
    }

    /** Whether a kit or handler of the given type is held. */
    public synchronized boolean hasHandler(Class<?> type) {
        Object[] all = {loginKit, consentKit, personaScreenHandler, personaListProvider, ovpKit,
                secondaryOvpKit, mediaHandler, userListHandler, viewHandler, continueWatchHandler};
        for (Object o : all) {
            if (type.isInstance(o)) {
                return true;
            }
        }
        return false;
    }
}
