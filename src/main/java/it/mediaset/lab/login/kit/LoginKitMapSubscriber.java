/*
 * Binds a kit and one params map to two callbacks that share that map. As a Function it hands each
 * AccountEvent to onDismissAccountEvent. As a SingleOnSubscribe it passes the emitter to
 * onSsoSubscribe, and the Single ends only when that handler signals the emitter.
 */
package it.mediaset.lab.login.kit;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;

import it.mediaset.lab.sdk.model.AccountEvent;

import java.util.Map;

public final class LoginKitMapSubscriber implements Function, SingleOnSubscribe {

    public final RTILabLoginKit kit;
    public final Map params;

    public LoginKitMapSubscriber(RTILabLoginKit kit, Map params) {
        this.kit = kit;
        this.params = params;
    }

    @Override
    public final Object apply(Object event) {
        return RTILabLoginKit.onDismissAccountEvent(this.kit, this.params, (AccountEvent) event);
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {
        RTILabLoginKit.onSsoSubscribe(this.kit, this.params, singleEmitter);
    }
}
