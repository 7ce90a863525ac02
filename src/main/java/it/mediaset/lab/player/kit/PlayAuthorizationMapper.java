/*
 * Maps a Pair emitted upstream into a Single that decides whether a PlayRequest may proceed, with
 * the mode fixing how the Pair is read. Mode 0 reads a flag and a string. When the flag is set, it
 * chains an ad-setup callable into PlayerTaskFunction. Any other mode reads a content-right string
 * and a flag and rejects non-AVOD content. With restricted anonymous access it also rejects live,
 * restart, full-episode and movie content, and then it delegates to the validator. Rejections are
 * emitted as NotAuthenticatedException errors inside the Single rather than thrown.
 */
package it.mediaset.lab.player.kit;

import androidx.core.util.Pair;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleMap;

import it.mediaset.lab.sdk.NotAuthenticatedException;
import it.mediaset.lab.sdk.internal.MediaContext;
import it.mediaset.lab.sdk.internal.Util;
import it.mediaset.lab.sdk.model.UserEvent;

public final  class PlayAuthorizationMapper implements Function {
    /**
     * A value of 0 selects the ad-setup branch in apply, and any other value selects the
     * content-right check.
     */
    public final int mode;
    public final PlayRequestValidator validator;
    public final PlayRequest request;
    public final UserEvent event;

    @Override
    public final Object apply(Object o) {
        Pair pair = (Pair) o;
        switch (this.mode) {
            case 0: {
                PlayRequestValidator validator = this.validator;
                // Unboxing throws NullPointerException if the pair's first value is null.
                boolean booleanValue = ((Boolean) pair.first);
                PlayRequest request = this.request;
                if (!booleanValue) {
                    return Single.just(request);
                }
                String str = (String) pair.second;
                UserEvent event = this.event;
                // The callable receives the user's birth date, or an empty string when the event
                // carries no user. Its result is mapped by PlayerTaskFunction together with the
                // pair's string and the original request.
                return new SingleMap(new SingleFromCallable(new AdSetupCallable(event.user() != null ? event.user().birthDate() : "", 6)), new PlayerTaskFunction(0, validator, str, event, request));
            }
            default: {
                PlayRequestValidator validator = this.validator;
                // Example: a pair of ("SVOD", true) fails here even though its flag is true,
                // because the content-right check comes first.
                if (!((String) pair.first).equals("AVOD")) {
                    return Single.error(new NotAuthenticatedException(new Throwable("Content Right is not AVOD")));
                }
                PlayRequest request = this.request;
                // A true flag lets the request through untouched, skipping both the anonymous
                // restrictions and the validator.
                if (Util.isTrue((Boolean) pair.second)) {
                    return Single.just(request);
                }
                UserEvent event = this.event;
                // Example: ("AVOD", false) for a VOD request whose editorialType is "Movie", with
                // restricted access on, fails with "Content is FEP/Movie". The same request with
                // the restriction off goes to validate.
                if (validator.restrictedAnonymousAccess) {
                    MediaType type = PlayerKitUtil.getMediaType(request);
                    if (type == MediaType.LIVE || type == MediaType.RESTART) {
                        return Single.error(new NotAuthenticatedException(new Throwable("Content is Live/Restart")));
                    }
                    MediaContext context = request.mediaContext;
                    // Without a media context the editorial-type check is skipped and the request
                    // goes on to the validator.
                    if (context != null) {
                        String programType = context.editorialType;
                        if (programType != null && (programType.equals("Full Episode") || programType.equals("Movie"))) {
                            return Single.error(new NotAuthenticatedException(new Throwable("Content is FEP/Movie")));
                        }
                    }
                }
                return validator.validate(request, event);
            }
        }
    }

    public PlayAuthorizationMapper(PlayRequestValidator validator, PlayRequest request, UserEvent event, int mode) {
        this.mode = mode;
        this.validator = validator;
        this.request = request;
        this.event = event;
    }
}
