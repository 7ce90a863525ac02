/*
 * Gathers many small stateless steps into one class; unlike the other step classes, it binds no
 * values. As a Function it unwraps, converts or parses a single input, and as a Predicate it
 * filters. As a BiFunction and a Function3 it combines inputs into pairs and ignores kind.
 * Function and Predicate share one kind space: the listed Function kinds run from 0 to 23 and the
 * Predicate kinds from 17 to 28. Any kind without a branch in the method called falls to that
 * method's default.
 */
package it.mediaset.lab.ovp.kit;

import androidx.core.util.Pair;

import com.google.gson.JsonObject;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Predicate;

import it.mediaset.lab.ovp.kit.internal.apigw.login.PersonaListResponse;
import it.mediaset.lab.player.kit.internal.cast.model.CastMediaTrack;
import it.mediaset.lab.preflight.kit.RTILabPreflightKit;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.internal.LocalContinueWatchData;
import it.mediaset.lab.sdk.internal.Personas;
import it.mediaset.lab.sdk.internal.auth.OTTInfo;
import it.mediaset.lab.sdk.internal.auth.TokenState;

import java.util.List;

import retrofit2.Response;

// Stateless mapping, filtering and combining steps, picked by kind.
public final class MappingFunction implements Function, BiFunction, Predicate, Function3 {
    public final int kind;

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        switch (this.kind) {
            case 0:
                // Narrows by keeping only the low 32 bits: 5L gives 5, while 4294967297L (2^32 +
                // 1) gives 1.
                return ((Long) obj).intValue();
            case 1:
                return ((OTTInfo) obj).getPersona();
            case 2:
                return ((Personas) obj).id();
            case 3:
                return RTILabOVPKit.personaFromResponse((Response) obj);
            case 4:
                return ((PersonaListResponse) obj).personas();
            case 6:
                return RTILabOVPKit.bookmarkByAssetIdFromPair((Pair) obj);
            case 7:
                return (LocalContinueWatchData) ((Optional) obj).get();
            case 8:
                return OVPKitUtils.buildTokenData(null, (Response) obj);
            case 9:
                return RTILabOVPKit.readResponse((Response) obj);
            case 10:
                return RTILabOVPKit.mapError((Throwable) obj);
            case 11:
                return RTILabOVPKit.mapList((List) obj);
            case 12:
                return RTILabOVPKit.bookmarkByAssetFromPair((Pair) obj);
            case 13:
                return RTILabOVPKit.mapOptional((Optional) obj);
            case 14:
                return RTILabOVPKit.firstEpisodeFromFeed((FeedResponse) obj);
            case 15:
                return RTILabOVPKit.sourcesFromHttpResponse((okhttp3.Response) obj);
            case 16:
                // Takes the parsed body as a JsonObject; Retrofit leaves body() null when the
                // response was not successful.
                return (JsonObject) ((Response) obj).body();
            case 18:
                return RTILabOVPKit.sourcesFromJson((JsonObject) obj);
            case 20:
                return RTILabOVPKit.sourcesFromPair((Pair) obj);
            case 23:
                return ((CastMediaTrack) obj).getId();
            // Kinds 5, 17, 19, 21, 22 and every other value without a case above reach this
            // branch, which casts the input to Throwable.
            default:
                return RTILabPreflightKit.consentNotLaunched((Throwable) obj);
        }
    }

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override // io.reactivex.functions.BiFunction
    public Object apply(Object obj, Object obj2) {
        return new Pair<>((TokenState) obj, (String) obj2);
    }

    @Override // io.reactivex.functions.Function3
    public Object apply(Object obj, Object obj2, Object obj3) {
        // Ignores its first input and returns an android.util.Pair of the second and third Longs;
        // this is the framework Pair, not the androidx one built by the BiFunction.
        return android.util.Pair.create((Long) obj2, (Long) obj3);
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) {
        // Kinds 22 and 24 behave alike and pass only non-empty lists. Kind 28 and any unlisted
        // kind pass the Boolean input through, so unboxing throws NullPointerException if that
        // input is null.
        switch (this.kind) {
            case 17:
                return RTILabOVPKit.hasSourcesJson((JsonObject) obj);
            case 19:
                return RTILabOVPKit.hasSourcesPair((Pair) obj);
            case 21:
                return RTILabOVPKit.isFlagSet((Boolean) obj);
            case 22:
                return !((List) obj).isEmpty();
            case 24:
                return !((List) obj).isEmpty();
            case 26:
                return RTILabPreflightKit.consentNotRequired((Boolean) obj);
            case 28:
                return (Boolean) obj;
            default:
                return (Boolean) obj;
        }
    }
}
