/*
 * Packs many small RxJava operators into one class. Each interface method switches on kind, and
 * any kind not listed falls to that method's default branch. Function5 and Function3 ignore kind
 * and always run their single implementation. The cases map overlay and SSAI events to action or
 * event names, unwrap or build Pairs and Optionals, filter on overlay, skin and consent states,
 * and assemble advertising identifiers and FreeWheel targeting parameters.
 */
package it.mediaset.lab.player.kit;

import android.text.TextUtils;
import android.util.Pair;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Function5;
import io.reactivex.functions.Predicate;

import it.mediaset.lab.core.player.internal.SSAIEvent;
import it.mediaset.lab.player.kit.internal.AdvSkinState;
import it.mediaset.lab.player.kit.internal.OverlayAdState;
import it.mediaset.lab.player.kit.internal.skin.model.BingeInfo;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.RTILabConsentInfo;
import it.mediaset.lab.sdk.RTILabWelredorInfo;
import it.mediaset.lab.sdk.internal.auth.OTTInfo;
import it.mediaset.lab.sdk.internal.auth.TokenState;
import it.mediaset.lab.sdk.model.RTILabUser;
import it.mediaset.lab.sdk.model.UserEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class MultiCaseFunction implements Function, Predicate, BiFunction, Function5, Function3 {

    public final int kind;

    public MultiCaseFunction(int kind) {
        this.kind = kind;
    }

    public MultiCaseFunction(Object ignored, int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 0: {
                OverlayAdViewEvent event = (OverlayAdViewEvent) o;
                int ordinal = event.adType().ordinal();
                // Ordinal 1 maps to LShapeClick and ordinal 2 to adInContentClick; every other ad
                // type maps to adPauseClick.
                String actionName = ordinal != 1 ? ordinal != 2 ? "adPauseClick" : "adInContentClick" : "LShapeClick";
                String value = event.adId();
                // A null ad id throws a NullPointerException here instead of producing an action.
                Objects.requireNonNull(value);
                return UnknownAction.createWithUrl(actionName, value);
            }
            case 2:
                return new Object();
            case 4: {
                Optional optional = (Optional) o;
                if (!optional.isPresent()) {
                    return Optional.EMPTY;
                }
                int ordinal = ((SSAIEvent) optional.get()).getType().ordinal();
                // Ordinal 0 gives slotStarted and ordinal 1 gives slotCompleted; other event types
                // give an empty name.
                String eventName = ordinal != 0 ? ordinal != 1 ? "" : "slotCompleted" : "slotStarted";
                AutoValue_AdManagerEvent event = new AutoValue_AdManagerEvent(eventName, null, false, null);
                return new Optional<>(event);
            }
            case 5:
                return ((OverlayAdState) o).getKind() == OverlayAdState.Kind.SHOW;
            case 8:
                return (AdvSkinState) ((Pair) o).first;
            case 9:
                return (Long) ((Pair) o).first;
            case 15: {
                Pair pair = (Pair) o;
                // The result is true only when the first flag is set and the second is not.
                return ((Boolean) pair.first).booleanValue() && !((Boolean) pair.second).booleanValue();
            }
            case 23:
                return ((RTILabUser) o).uid();
            case 24:
                return ((RTILabConsentInfo) o).getVendorMap();
            case 25: {
                Optional optional = (Optional) o;
                if (optional.isPresent()) {
                    Map map = ((RTILabWelredorInfo) optional.get()).targeting();
                    // The value stored under the "freewheel" targeting key is returned. An absent
                    // Optional or missing key gives a new empty list.
                    if (map != null && map.get("freewheel") != null) {
                        return (List) map.get("freewheel");
                    }
                }
                return new ArrayList<>();
            }
            default:
                // The default case wraps the value in Optional.of after casting it to BingeInfo.
                return Optional.of((BingeInfo) o);
        }
    }

    @Override
    public boolean test(Object o) {
        switch (kind) {
            case 1:
                return ((OverlayAdViewEvent) o).kind() == OverlayAdViewEvent.Kind.CLOSE;
            case 3:
                // Passes SMIL events whose URL is the literal word "error", ignoring case.
                return ((SmilEvent) o).smilUrl().equalsIgnoreCase("error");
            case 7: {
                Pair pair = (Pair) o;
                // Blocks only the pair whose state is 1 and whose flag is true.
                return ((AdvSkinState) pair.first).getState() != 1 || !((Boolean) pair.second).booleanValue();
            }
            case 12:
                return ((OverlayAdState) o).getKind() != OverlayAdState.Kind.NONE;
            case 13:
                return (Boolean) o;
            case 14:
                return ((OverlayAdState) o).getKind() == OverlayAdState.Kind.SHOW;
            case 18: {
                Pair pair = (Pair) o;
                return ((Boolean) pair.first).booleanValue() && ((Boolean) pair.second).booleanValue();
            }
            case 19:
                return (Boolean) o;
            case 22:
                return ((RTILabUser) o).isProfilingConsentGranted();
            case 26:
                return ((MediaInfo) o).type == MediaType.VOD;
            default:
                // Any unlisted kind passes only false values.
                return !(Boolean) o;
        }
    }

    @Override
    public Object apply(Object o, Object o2) {
        switch (kind) {
            case 6:
                return Pair.create((AdvSkinState) o, (Boolean) o2);
            case 10:
                return Pair.create((Boolean) o, (Boolean) o2);
            case 16:
                return (Boolean) o && (Boolean) o2;
            case 17:
                return Pair.create((Boolean) o, (OverlayAdState) o2);
            case 20: {
                Optional optional = (Optional) o;
                Boolean useOaid = (Boolean) o2;
                // For example, the id "abc" with useOaid set to false becomes
                // "google_advertising_id:abc". An empty Optional stays empty.
                return !optional.isPresent() ? Optional.EMPTY
                        : Optional.of(new StringBuilder(useOaid.booleanValue() ? "oaid"
                        : "google_advertising_id").append(":").append((String) optional.get()).toString());
            }
            default:
                // The default case drops the first argument and returns the second.
                return (ContinueWatchManager.ContinueWatchInfo) o2;
        }
    }

    @Override
    public Object apply(Object o, Object o2, Object o3, Object o4, Object o5) {
        // The result is true only when the first three flags hold and the last two do not.
        return (Boolean) o
                && (Boolean) o2
                && (Boolean) o3
                && !(Boolean) o4
                && !(Boolean) o5;
    }

    @Override
    public Object apply(Object o, Object o2, Object o3) {
        TokenState tokenState = (TokenState) o;
        OTTInfo ottInfo = (OTTInfo) o2;
        UserEvent userEvent = (UserEvent) o3;
        String uid = tokenState.userUID();
        String profileId;
        if (ottInfo.getPersona() != null && ottInfo.getPersona().shortId() != null) {
            profileId = ottInfo.getPersona().shortId();
        } else {
            // A missing persona or short id gives an empty profile id, which later keeps "pid" out
            // of the map.
            profileId = "";
        }
        boolean consentGranted = userEvent.user() != null && userEvent.user().isProfilingConsentGranted();
        HashMap<String, String> params = new HashMap<>();
        // Without a non-empty uid and granted profiling consent, the map is returned empty.
        // Otherwise the uid is written under both "_fw_vcid2" and "uid".
        if (!TextUtils.isEmpty(uid) && consentGranted) {
            params.put("_fw_vcid2", uid);
            params.put("uid", uid);
            if (!TextUtils.isEmpty(profileId)) {
                params.put("pid", profileId);
            }
        }
        return params;
    }
}
