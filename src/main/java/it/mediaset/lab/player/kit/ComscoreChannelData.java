/*
 * An immutable value made of a Comscore publisher id, channel name and channel section, built
 * through create. AutoValue generates the implementation, with equals, hashCode and toString.
 */
package it.mediaset.lab.player.kit;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ComscoreChannelData {

   public static ComscoreChannelData create(final String publisherId, final String channelName, final String channelSection) {
       return new AutoValue_ComscoreChannelData(publisherId, channelName, channelSection);
    }

    public abstract String getPublisherId();

    public abstract String getChannelName();

    public abstract String getChannelSection();
}
