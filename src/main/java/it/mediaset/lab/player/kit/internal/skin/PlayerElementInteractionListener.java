/*
 * A callback that receives a string identifying which player element was interacted with.
 */
package it.mediaset.lab.player.kit.internal.skin;

import androidx.annotation.NonNull;

public interface PlayerElementInteractionListener {

    void onInteraction(@NonNull String interaction);

}
