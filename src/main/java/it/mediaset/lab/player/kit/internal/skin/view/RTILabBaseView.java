/*
 * Contract for skin views that expose an action string and accept an interaction listener.
 */
package it.mediaset.lab.player.kit.internal.skin.view;

import it.mediaset.lab.player.kit.internal.skin.PlayerElementInteractionListener;

public interface RTILabBaseView {
    String getAction();
    void setListener(PlayerElementInteractionListener listener);
}
