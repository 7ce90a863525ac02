package it.mediaset.lab.core.player.internal;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class VideoFormat {

    /**
     * No range check is made; zero or negative sizes are kept as given.
     */
    public static VideoFormat create(int width, int height) {
        return new AutoValue_VideoFormat(width, height);
    }

    public abstract int getWidth();

    public abstract int getHeight();

}
