/*
 * Fills three RxJava roles from one class, each passing the two bound values plus the incoming
 * value to a static RTILabOVPKit method. As a Function, the kind picks among bookmark,
 * download-token, feed-bookmark and persona-deletion steps. As a Consumer it reports a persona
 * update, and as a SingleOnSubscribe it emits a feed into the given emitter. Only apply reads
 * kind; accept always needs a kit owner and a Personas argument, and subscribe always needs a kit
 * owner and a FeedRequest argument.
 */
package it.mediaset.lab.ovp.kit;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import it.mediaset.lab.ovp.kit.internal.apigw.login.DeletePersonaRequest;
import it.mediaset.lab.sdk.internal.Personas;
import it.mediaset.lab.sdk.internal.auth.TokenState;

import java.util.List;

import retrofit2.Response;

// Callback steps with two bound values; the function step is picked by kind.
public final class KitCallbackHandler implements Function, SingleOnSubscribe, Consumer {
    public final int kind;
    public final Object owner;
    public final Object argument;

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return RTILabOVPKit.bookmarkFromTokenResponse((RTILabOVPKit) this.owner, (TokenState) this.argument, (Response) obj);
            case 1:
                return RTILabOVPKit.downloadTokenWithTokenState((RTILabOVPKit) this.owner, (List) this.argument, (TokenState) obj);
            case 2:
                // Only this kind casts owner to String instead of a kit.
                return RTILabOVPKit.bookmarksFromFeed((String) this.owner, (String) this.argument, (FeedResponse) obj);
            // Kind 3 has no branch of its own, so it falls, like any other unlisted value, to the
            // delete-persona branch below.
            case 4:
                return RTILabOVPKit.bookmarkByAssetIdWithTokenState((RTILabOVPKit) this.owner, (Function) this.argument, (TokenState) obj);
            default:
                return RTILabOVPKit.deletePersonaWithTokenState((RTILabOVPKit) this.owner, (DeletePersonaRequest) this.argument, (TokenState) obj);
        }
    }

    public KitCallbackHandler(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        RTILabOVPKit.onPersonaUpdated((RTILabOVPKit) this.owner, (Personas) this.argument, (Personas) obj);
    }

    @Override // io.reactivex.SingleOnSubscribe
    public void subscribe(SingleEmitter singleEmitter) {
        RTILabOVPKit.emitFeed((RTILabOVPKit) this.owner, (FeedRequest) this.argument, singleEmitter);
    }
}
