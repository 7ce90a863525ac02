/*
 * Immutable holder for the raw fields of a paged feed reply: the paging counts, title and
 * description, and the entries as an unparsed Gson array.
 */
package it.mediaset.lab.ovp.kit;

import androidx.annotation.Nullable;

import com.google.gson.JsonArray;

class MpxFeedRawResponse {
    @Nullable
    public final Integer totalResults;
    public final int startIndex;
    public final int itemsPerPage;
    public final int entryCount;
    @Nullable
    public final String title;
    @Nullable
    public final String description;
    @Nullable
    public final JsonArray entries;

    public MpxFeedRawResponse(
            @Nullable Integer totalResults,
            int startIndex,
            int itemsPerPage,
            int entryCount,
            @Nullable String title,
            @Nullable String description,
            @Nullable JsonArray entries) {
        this.totalResults = totalResults;
        this.startIndex = startIndex;
        this.itemsPerPage = itemsPerPage;
        this.entryCount = entryCount;
        this.title = title;
        this.description = description;
        this.entries = entries;
    }
}
