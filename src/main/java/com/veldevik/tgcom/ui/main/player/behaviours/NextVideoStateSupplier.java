/*
 * Builds, on each call, either a short text line showing a Boolean (variants 0 and 1) or, for any
 * other variant, a map that tells, for each highlighted video, the section it sits in, the
 * collection within that section and its position in that collection. The map is rebuilt from the
 * current sections every time.
 */
package com.veldevik.tgcom.ui.main.player.behaviours;

import it.mediaset.rtiuikitnews.viewmodel.VideoHighlightCollectionViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

/**
 * Supplies state messages or, by default, a map from each highlighted video
 * to its position in the highlight sections.
 */
public final class NextVideoStateSupplier implements Function0 {
    public final int variant;
    /**
     * Holds a Boolean for variants 0 and 1 and a GoNextInHighlightOrClose for any other variant; a
     * mismatch fails with ClassCastException when invoke runs.
     */
    public final Object value;

    public NextVideoStateSupplier(Object value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return "is mute: " + (Boolean) value;
            case 1:
                return "request accepted: " + (Boolean) value;
            default:
                {
                    // Each section maps to a map from collection to its list of videos, so the
                    // loops below walk three levels: section, collection, video.
                    Iterable sections = (Iterable) ((NextVideoBehaviour.GoNextInHighlightOrClose) value).getHighlightSections().entrySet();
                    ArrayList pairs = new ArrayList<>();
                    for (Map.Entry entry : (Iterable<Map.Entry>) sections) {
                        NextVideoBehaviour.GoNextInHighlightOrClose.VideoHighlightSection key = (NextVideoBehaviour.GoNextInHighlightOrClose.VideoHighlightSection) entry.getKey();
                        // Collection indexes count entries of this section's map only, so they
                        // restart at 0 in each section and follow that map's iteration order.
                        Iterable indexedCollections = CollectionsKt.withIndex((Iterable) ((Map) entry.getValue()).entrySet());
                        ArrayList sectionPairs = new ArrayList<>();
                        for (IndexedValue indexedCollection : (Iterable<IndexedValue>) indexedCollections) {
                            int collectionIndex = indexedCollection.component1();
                            Map.Entry collectionEntry = (Map.Entry) indexedCollection.component2();
                            VideoHighlightCollectionViewModel collection = (VideoHighlightCollectionViewModel) collectionEntry.getKey();
                            Iterable indexedVideos = CollectionsKt.withIndex((Iterable) (List) collectionEntry.getValue());
                            // withIndex does not return a Collection, so the default of 10 is the
                            // starting capacity.
                            ArrayList collectionPairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indexedVideos, 10));
                            for (IndexedValue indexedVideo : (Iterable<IndexedValue>) indexedVideos) {
                                // For a section S holding A=[v1, v2] and B=[v3], the pairs are v1
                                // to (S, (0, A), (0, v1)), v2 to (S, (0, A), (1, v2)) and v3 to
                                // (S, (1, B), (0, v3)).
                                collectionPairs.add(TuplesKt.to(indexedVideo.getValue(),
                                        new NextVideoBehaviour.GoNextInHighlightOrClose.VideoHighlightInfo(key,
                                        new IndexedValue<>(collectionIndex, collection), indexedVideo)));
                            }
                            CollectionsKt.addAll(sectionPairs, collectionPairs);
                        }
                        CollectionsKt.addAll(pairs, sectionPairs);
                    }
                    // If a video appears more than once, the later pair overwrites the earlier
                    // one, so the last position found wins.
                    return MapsKt.toMap(pairs);
                }
        }
    }
}
