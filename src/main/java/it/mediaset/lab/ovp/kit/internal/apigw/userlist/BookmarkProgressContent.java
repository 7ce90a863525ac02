/*
 * Value type for a bookmark progress update sent through UserListService.setBookmarkMpx. create is
 * the only factory and passes the four strings straight to AutoValue_BookmarkProgressContent,
 * which throws NullPointerException on any null.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.userlist;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoValue @AutoGson
public abstract class BookmarkProgressContent {
    /**
     * time and duration are strings, so callers must format them as the bookmark endpoint expects.
     */
    public static BookmarkProgressContent create(@NonNull String subjectId,
                                                 @NonNull String programId,
                                                 @NonNull String time,
                                                 @NonNull String duration) {
        return new AutoValue_BookmarkProgressContent(subjectId, programId, time, duration);
    }

    @NonNull
    public abstract String subjectId();

    @NonNull
    public abstract String programId();

    @NonNull
    public abstract String time();

    @NonNull
    public abstract String duration();
}
