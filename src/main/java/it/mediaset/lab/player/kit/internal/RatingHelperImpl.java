/*
 * Turns a play request into a rating key, then maps that key to a drawable, a minimum age and a
 * red flag. For VOD, ratingFor returns the media context's genre unchanged. For live, it maps the
 * current program's traffic light, ignoring case, and refines red by parental rating. Any other
 * case gives ICON_NONE.
 */
package it.mediaset.lab.player.kit.internal;

import android.text.TextUtils;

import it.obvara.tgcom.R;
import it.mediaset.lab.player.kit.BaseLivePlayRequest;
import it.mediaset.lab.player.kit.LiveFeedInfo;
import it.mediaset.lab.player.kit.PlayRequest;
import it.mediaset.lab.player.kit.VODPlayRequest;
import it.mediaset.lab.sdk.internal.MediaContext;

public class RatingHelperImpl extends RatingHelperBaseImpl implements RatingHelper {

    @Override
    public final String ratingFor(PlayRequest playRequest) {
        if (playRequest instanceof VODPlayRequest) {
            MediaContext mediaContext = playRequest.mediaContext;
            if (mediaContext != null && mediaContext.genre != null) {
                // The genre is returned as is, so iconFor gives 0 for it unless it equals one of
                // the rating keys.
                return mediaContext.genre;
            }
        } else if (playRequest instanceof BaseLivePlayRequest) {
            LiveFeedInfo liveFeedInfo = ((BaseLivePlayRequest) playRequest).liveFeedInfo;

            if (liveFeedInfo != null && liveFeedInfo.currentProgram() != null) {
                String trafficLight = liveFeedInfo.currentProgram().trafficLight();

                if (!TextUtils.isEmpty(trafficLight)) {
                    if (trafficLight.equalsIgnoreCase(GREEN)) {
                        return ICON_VERDE;
                    } else if (trafficLight.equalsIgnoreCase(YELLOW)) {
                        return ICON_GIALLO;
                    } else if (trafficLight.equalsIgnoreCase(RED)) {
                        String parentalRating = liveFeedInfo.currentProgram().parentalRating();
                        if (parentalRating != null) {
                            // Example: traffic light "RED" with parentalRating "16" gives
                            // rosso_vm18. A null or any other rating, such as "12", falls through
                            // to plain rosso.
                            if (parentalRating.equals("14")) {
                                return ICON_ROSSO_VM14;
                            } else if (parentalRating.equals("16") || parentalRating.equals("18")) {
                                return ICON_ROSSO_VM18;
                            }
                        }
                        return ICON_ROSSO;
                    }
                }
            }
        }
        return ICON_NONE;
    }

    @Override
    public final int iconFor(String rating) {
        // Zero means no drawable, both here and for unknown keys in the default branch.
        if (TextUtils.isEmpty(rating)) {
            return 0;
        }

        switch (rating) {
            case ICON_VERDE:
                return R.drawable.rating_verde;
            case ICON_GIALLO:
                return R.drawable.rating_giallo;
            case ICON_ROSSO:
                return R.drawable.rating_rosso;
            case ICON_ROSSO_VM14:
                return R.drawable.rating_rosso_vm14;
            case ICON_ROSSO_VM18:
                return R.drawable.rating_rosso_vm18;
            default:
                return 0;
        }
    }

    @Override
    public final int minimumAge(String rating) {
        // A null rating throws. rosso_vm14 and plain rosso give 14; rosso_vm18, and also verde or
        // any other string, give 18.
        return (rating.equals(ICON_ROSSO_VM14) || rating.equals(ICON_ROSSO)) ? 14 : 18;
    }

    @Override
    public final boolean isRed(String rating) {
        // Substring test, so rosso, rosso_vm14 and rosso_vm18 all count as red. A null rating
        // throws.
        return rating.contains(ICON_ROSSO);
    }
}
