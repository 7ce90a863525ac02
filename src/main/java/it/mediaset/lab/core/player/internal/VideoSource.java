package it.mediaset.lab.core.player.internal;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@AutoValue
public abstract class VideoSource {

    public static VideoSource create(String mediaUrl, String mimeType, Map<String, String> trackingDataMap, List<String> textStreamSources,
                                     List<String> textStreamLanguages, List<String> textStreamTypes) {

        ArrayList<TextStream> textStreams = new ArrayList<>();
        // The sources list sets the stream count; shorter language or type lists leave nulls, and
        // longer ones have their extra entries dropped.
        for (int index = 0; index < textStreamSources.size(); index++) {
            // Example: sources [a,b], languages [x] gives streams (a,x,…) and (b,null,…).
            String language = index < textStreamLanguages.size() ? textStreamLanguages.get(index) : null;
            String type = index < textStreamTypes.size() ? textStreamTypes.get(index) : null;
            String source = textStreamSources.get(index);
            textStreams.add(new AutoValue_TextStream(source, language, type));
        }
        // The tracking map is stored as passed, with no copy made here.
        return new AutoValue_VideoSource(mediaUrl, mimeType, trackingDataMap, textStreams);
    }

    public abstract String getMediaUrl();

    public abstract String getMimeType();

    public abstract Map<String, String> getTrackingDataMap();

    public abstract List<TextStream> getTextStreams();

}
