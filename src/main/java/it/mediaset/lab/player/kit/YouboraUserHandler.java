/*
 * Keeps the Youbora analytics options and tracking entries in step with the current user. Mode 0
 * sets or clears the user identifier when the login state changes, and any other mode records the
 * persona short id.
 */
package it.mediaset.lab.player.kit;

import com.npaw.youbora.lib6.plugin.Options;

import io.reactivex.functions.Consumer;

import it.mediaset.lab.sdk.internal.Personas;
import it.mediaset.lab.sdk.model.RTILabUser;
import it.mediaset.lab.sdk.model.UserEvent;

public final  class YouboraUserHandler implements Consumer {
    public final int mode;
    public final YouboraAnalytics.YouboraAnalyticsHolder holder;

    public YouboraUserHandler(YouboraAnalytics.YouboraAnalyticsHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final  void accept(Object o) {
        switch (this.mode) {
            case 0: {
                UserEvent event = (UserEvent) o;
                Options options = holder.getOptions();

                // Going anonymous clears the id and removes the "player" extras. A logged-in event
                // sets the id only when both the user and its uid exist; otherwise the previous id
                // stays.
                if (event.state() == UserEvent.State.ANONYMOUS) {
                    options.S = null;
                    holder.analytics.getExtras().remove("player");
                } else {
                    RTILabUser user = event.user();

                    if (user != null && user.uid() != null) {
                        options.S = user.uid();
                    }
                }
                return;
            }
            default: {
                Personas personas = (Personas) o;

                // Non-zero modes receive Personas rather than a UserEvent, and the entry is keyed
                // under "player", the same name the anonymous branch removes from the extras.
                holder.analytics.putTrackingEntry("personaShortId", personas.shortId(), "player");
                return;
            }
        }
    }
}
