package it.mediaset.lab.player.kit;

import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleMap;

import it.mediaset.lab.player.kit.internal.RatingHelper;
import it.mediaset.lab.sdk.model.UserEvent;

/**
 * Validates {@link PlayRequest}s in view of parental rating rules.
 */
class PlayRequestValidator {

    public final MediaProvider mediaProvider;
    public final boolean enforceParental;
    public final boolean restrictedAnonymousAccess;
    public final String profileId;
    public final RatingHelper ratingHelper;

    public PlayRequestValidator(MediaProvider mediaProvider, RatingHelper ratingHelper, boolean restrictedAnonymousAccess, String profileId, boolean enforceParental) {
        this.mediaProvider = mediaProvider;
        this.ratingHelper = ratingHelper;
        this.restrictedAnonymousAccess = restrictedAnonymousAccess;
        this.profileId = profileId;
        this.enforceParental = enforceParental;
    }

    /**
     * Validate a {@link PlayRequest}
     *
     * @param request      The request to validate
     * @param userEvent    The {@link UserEvent} that originated this request
     * @return The validation result
     */
    public final SingleFlatMap validate(PlayRequest request, UserEvent userEvent) {
        // Nothing runs until the returned Single is subscribed. Validation comes first, then its
        // result is mapped with the user event, then authorization is applied.
        SingleFromCallable callable = new SingleFromCallable<>(new PlayValidationCallable(this, request, 1));
        SingleMap map = new SingleMap<>(callable, new OnSuccessAction(10, this, userEvent));
        // The parental and rating flags are applied only in the authorization step.
        return new SingleFlatMap<>(map, new PlayAuthorizationMapper(this, request, userEvent, 0));
    }
}
