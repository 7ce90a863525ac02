/*
 * Lets one class stand in as an RxJava Consumer, Function and Predicate, where a kind number fixed
 * at construction picks the branch. Each branch casts its Object argument to the type it expects,
 * so pairing a kind with the wrong argument fails with ClassCastException.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * The player view's callbacks on the ad manager's providers and on the controller's UI actions;
 * kind picks the branch, so each instance must be used only where its kind fits the interface
 * method invoked.
 */
final class AdStateFunctions implements Consumer, Function, Predicate {
    /**
     * One number space serves all three methods, so kind 1 given to accept does not map anything
     * but stops the provider.
     */
    public final int kind;

    public AdStateFunctions(int kind) {
        this.kind = kind;
    }

    /**
     * Acts on the current ad provider: 0 mutes it, 9 unmutes it, any other kind stops it.
     */
    @Override
    public void accept(Object o) {
        AdProvider provider = (AdProvider) o;
        switch (kind) {
            case 0:
                provider.setMuted(true);
                return;
            case 9:
                provider.setMuted(false);
                return;
            default:
                // Every kind other than 0 and 9 lands here, including kinds meant for apply or
                // test.
                provider.stop();
        }
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 1:
                // The provider's skin state stream, for the controller's ad UI.
                return ((AdProvider) o).skinStateSubject;
            case 2:
                // The provider's ad events.
                return ((AdProvider) o).eventSubject;
            case 4:
                // Unlike the other provider cases, this calls a method instead of reading a field.
                return ((AdProvider) o).observeOverlayState();
            case 12:
                // Whether the provider's ad audio is muted.
                return ((AdProvider) o).mutedSubject;
            case 27:
                // The view carried by a controller UI action.
                return ((PlayerController.UIAction) o).view;
            default:
                // A skin action tag becomes an unknown action with no parameters.
                return new AutoValue_UnknownAction((String) o, null);
        }
    }

    @Override
    public boolean test(Object o) {
        switch (kind) {
            case 26:
                // Only the controller's ADD actions pass.
                return ((PlayerController.UIAction) o).type == PlayerController.UIAction.Type.ADD;
            // Any kind other than 26 lands here, so the argument must be an OverlayAdViewEvent.
            default:
                // Overlay ad events: only ad clicks pass.
                return ((OverlayAdViewEvent) o).kind() == OverlayAdViewEvent.Kind.AD_CLICK;
        }
    }
}
