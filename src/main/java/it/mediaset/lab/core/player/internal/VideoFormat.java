package it.mediaset.lab.core.player.internal;

import androidx.media3.common.Format;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class VideoFormat {

    /**
     * No range check is made; zero or negative sizes are kept as given.
     */
    public static VideoFormat create(int width, int height) {
        return create(width, height, Format.NO_VALUE);
    }

    /**
     * The bitrate is the decoded format's, in bits per second; Format.NO_VALUE when unknown.
     */
    public static VideoFormat create(int width, int height, int bitrate) {
        return new AutoValue_VideoFormat(width, height, bitrate);
    }

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract int getBitrate();

}
