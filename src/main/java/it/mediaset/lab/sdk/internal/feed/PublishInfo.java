package it.mediaset.lab.sdk.internal.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Program's embedded publishInfo.
 */
@SuppressWarnings("unused")
public class PublishInfo {

    /**
     * The channel name.
     */
    @Expose
    @SerializedName("channel")
    public final String channel;

    /**
     * Instantiates a new Publish info.
     *
     * @param channel the channel name
     */
    public PublishInfo(final String channel) {
        // Stored as given; null when the feed has no channel.
        this.channel = channel;
    }
}
