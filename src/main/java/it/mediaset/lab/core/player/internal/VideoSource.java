package it.mediaset.lab.core.player.internal;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@AutoValue
public abstract class VideoSource {

    public static VideoSource create(String url, String name, Map<String, String> metadata, List<String> textStreamIds,
                                     List<String> textStreamLabels, List<String> textStreamUris) {

        List<TextStream> textStreams = new ArrayList<>();
        // The ids list sets the stream count; shorter label or uri lists leave nulls, and longer
        // ones have their extra entries dropped.
        for (int index = 0; index < textStreamIds.size(); index++) {
            // Example: ids [a,b], labels [x] gives streams (a,x,…) and (b,null,…).
            String label = index < textStreamLabels.size() ? textStreamLabels.get(index) : null;
            String uri = index < textStreamUris.size() ? textStreamUris.get(index) : null;
            String id = textStreamIds.get(index);
            textStreams.add(new AutoValue_TextStream(id, label, uri));
        }
        // The metadata map is stored as passed, with no copy made here.
        return new AutoValue_VideoSource(url, name, metadata, textStreams);
    }

    public abstract String getUrl();

    public abstract String getName();

    public abstract Map<String, String> getMetadata();

    public abstract List<TextStream> getTextStreams();

}
