/*
 * Groups many small RxJava operators into one class, with the kind given at construction choosing
 * the branch inside whichever interface method the stream calls. A kind must be used with the
 * operator it was written for, since a kind not listed in a method falls to that method's default,
 * which treats the input as a Boolean, an Integer or an HTTP response. Several kinds work in
 * pairs, one building a Pair that another filters or unpacks: 4 with 5 and 6, 10 with 11 and 12,
 * and 8 or 13 with 9.
 */
package it.mediaset.lab.player.kit;

import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.GsonBuilder;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Predicate;

import it.mediaset.lab.core.player.internal.PlayerStateEvent;
import it.mediaset.lab.player.kit.internal.CastStateEvent;
import it.mediaset.lab.player.kit.internal.FilmstripInfo;
import it.mediaset.lab.player.kit.internal.skin.BingeEvent;
import it.mediaset.lab.player.kit.internal.skin.SeekEvent;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.RTILabConsentInfo;
import it.mediaset.lab.sdk.SdkUtils;
import it.mediaset.lab.sdk.internal.AutoValueAdapterFactory;
import it.mediaset.lab.sdk.internal.Util;
import it.mediaset.lab.sdk.model.RTILabUser;
import it.mediaset.lab.sdk.model.UserEvent;

import java.util.Map;

import okhttp3.Response;

public final class DispatchFunction implements Predicate, Function, BiFunction, Function3 {

    public final int kind;

    public DispatchFunction(int kind) {

        this.kind = kind;
    }

    @Override
    public Object apply(Object o, Object o2) {

        switch (kind) {
            case 4:
                return Pair.create((SeekEvent) o, (MediaType) o2);
            case 10:
                // Builds the pair that kind 11 filters on its Boolean and kind 12 unpacks back to
                // the inner pair.
                return new androidx.core.util.Pair<>((androidx.core.util.Pair) o, (Boolean) o2);
            default:
                // Used for any kind other than 4 and 10; the first argument is ignored.
                return ((Integer) o2).intValue() != 13;
        }
    }

    @Override
    public Object apply(Object o, Object o2, Object o3) {

        // Passes on only the first of the three values and ignores the other two, whatever the
        // kind.
        return (AdManagerEvent) o;
    }

    @Override
    public boolean test(Object o) {

        switch (kind) {
            case 0: {
                Optional optional = (Optional) o;
                // Passes when the Optional is empty or holds anything other than CLOSED_BY_USER.
                return !(optional.isPresent() && optional.get() == BingeEvent.CLOSED_BY_USER);
            }
            case 1:
                return ((MediaInfo) o).type == MediaType.VOD;
            case 2:
                return ((SeekEvent) o).kind() == SeekEvent.Kind.END;
            case 5:
                return ((Pair) o).second == MediaType.VOD;
            case 7: {
                UserEvent event = (UserEvent) o;
                // The null check on the user guards the consent call, so a login with no data is
                // rejected rather than throwing.
                return event.state() == UserEvent.State.LOGGED_IN && event.user() != null && event.user().isProfilingConsentGranted();
            }
            case 9: {
                androidx.core.util.Pair pair = (androidx.core.util.Pair) o;
                // Both parts of a pair from kind 8 or 13 must be non-null and non-empty to pass.
                return !TextUtils.isEmpty((CharSequence) pair.first) && !TextUtils.isEmpty((CharSequence) pair.second);
            }
            case 11:
                return (Boolean) ((androidx.core.util.Pair) o).second;
            case 15:
                return ((UserEvent) o).state() == UserEvent.State.LOGGED_IN;
            case 16:
                return (Boolean) o;
            case 17:
                return ((PlayerStateEvent) o).getState() == 3;
            case 19: {
                AdManagerEvent event = (AdManagerEvent) o;
                // Matching ignores case, so "PrerollsEnded" passes too.
                return event.type().equalsIgnoreCase("impressionMidpoint") || event.type().equalsIgnoreCase("prerollsEnded") || event.type().equalsIgnoreCase("requestedResume");
            }
            case 21:
                return (Boolean) o;
            case 25:
                return "fullscreen".equals((String) o);
            // Kinds 16 and 21, and any unlisted kind, all read the input as a Boolean.
            default:
                return (Boolean) o;
        }
    }

    @Override
    public Object apply(Object o) {

        switch (kind) {
            case 3:
                return ((MediaInfo) o).type;
            case 6:
                return (SeekEvent) ((Pair) o).first;
            case 8: {
                RTILabUser user = (RTILabUser) o;
                return new androidx.core.util.Pair<>(user.encryptedUserId(), user.uid());
            }
            case 12:
                return (androidx.core.util.Pair) ((androidx.core.util.Pair) o).first;
            case 13: {
                String uid = (String) o;
                return new androidx.core.util.Pair<>(SdkUtils.buildKey(uid), uid);
            }
            case 14: {
                // requires purposes 1, 2, 3 and 7 plus vendor 755
                RTILabConsentInfo consentInfo = (RTILabConsentInfo) o;
                Map consents = consentInfo.getPurposeMap();
                // The && chain stops at the first failed check, and all five checks must pass to
                // return true.
                return Util.isTrue((Boolean) consents.get(Integer.valueOf(1)))
                        && Util.isTrue((Boolean) consents.get(Integer.valueOf(2)))
                        && Util.isTrue((Boolean) consents.get(Integer.valueOf(3)))
                        && Util.isTrue((Boolean) consents.get(Integer.valueOf(7)))
                        && Util.isTrue(consentInfo.getVendorMap().get(755));
            }
            case 18:
                return Optional.ofObj((PlayerException) o);
            case 22:
                return Optional.ofObj((PlayerStateEvent) o);
            case 23:
                return ((CastStateEvent) o).state();
            case 24: {
                Integer state = (Integer) o;
                // These groupings match those collapsed by MixedFunction kind 20: 12 with 15, and
                // 13 with 14.
                return state.intValue() != 12 && state.intValue() != 15;
            }
            case 28: {
                Integer state = (Integer) o;
                return state.intValue() == 13 || state.intValue() == 14;
            }
            default: {
                // parses the filmstrip JSON body, empty on any failure
                Response response = (Response) o;
                Optional optional;
                try {
                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapterFactory(new AutoValueAdapterFactory());
                    // A new Gson with the AutoValue adapter factory is built on every call; a null
                    // body and malformed JSON both end in the catch.
                    optional = Optional.of(builder.create().fromJson(response.body().charStream(), FilmstripInfo.class));
                } catch (Exception e) {
                    optional = Optional.EMPTY;
                } finally {
                    // Closing in finally releases the response on both the success path and the
                    // failure path.
                    response.close();
                }
                return optional;
            }
        }
    }
}
