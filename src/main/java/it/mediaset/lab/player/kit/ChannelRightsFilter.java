/*
 * Tests or maps values against a single key, with mode picking the predicate. As a function it
 * reports whether the user's channel right named by the key is active. As a predicate it matches a
 * data type, a present token or a map entry's key.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import it.mediaset.lab.player.kit.internal.GoogleAdvAdditionalData;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.internal.SyntheticUserInfo;
import it.mediaset.lab.sdk.internal.Util;
import it.mediaset.lab.sdk.internal.auth.OTTInfo;

import java.util.Map;

public final class ChannelRightsFilter implements Predicate, Function
{

    public final int mode;
    public final String key;

    public ChannelRightsFilter(String key, int mode) {

        this.mode = mode;
        this.key = key;
    }

    @Override
    public final Object apply(Object obj) {
        return validateAccess((OTTInfo) obj);
    }

    @Override
    public final boolean test(Object obj) {

        switch (mode) {
            case 0:
                // The match is exact and case-sensitive, and a null key makes equals throw.
                return this.key.equals(((GoogleAdvAdditionalData) obj).type());
            case 1:
                return checkTokenMatches((Optional) obj);
            default:
                return checkEntryStringMatches((Map.Entry) obj);
        }
    }

    private boolean validateAccess(OTTInfo oTTInfo) {
        // Each missing link returns false: no user info, no rights map, no entry for the key, or
        // an entry whose active flag Util.isTrue rejects.
        SyntheticUserInfo userInfo = oTTInfo.getUserInfo();
        if (userInfo == null) {
            return false;
        }
        Map<String, SyntheticUserInfo.SpecificStatus> channelRightsStatus = userInfo.channelRightsStatus();
        if (channelRightsStatus == null) {
            return false;
        }
        SyntheticUserInfo.SpecificStatus specificStatus = channelRightsStatus.get(this.key);
        return specificStatus != null && Util.isTrue(specificStatus.active());
    }

    private boolean checkTokenMatches(Optional token) {

        // True only when the token holds a value and a key was given; the token's value is never
        // compared with the key.
        return token.isPresent()
                && this.key != null;
    }

    private boolean checkEntryStringMatches(Map.Entry<?, ?> entry) {
        // The match ignores case, so the key "sport" matches an entry keyed "SPORT"; the entry key
        // must be a String.
        return ((String)entry.getKey())
                .equalsIgnoreCase(this.key);
    }
}
