/*
 * Value type for the body of UserListService.addEntry. It has a required contentId and an optional
 * rating limited to POSITIVE or NEGATIVE.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.userlist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AutoValue @AutoGson
public abstract class UserListBodyAddService {
    /**
     * The one-argument form stores a null rating, which is how an entry is added without a rating.
     */
    public static UserListBodyAddService create(@NonNull String contentId){
        return new AutoValue_UserListBodyAddService(contentId, null);
    }

    public static UserListBodyAddService create(@NonNull String contentId, @Ratings @NonNull String rating){
        return new AutoValue_UserListBodyAddService(contentId, rating);
    }

    @NonNull
    public abstract String contentId();

    @Nullable
    public abstract String rating();

    public static final String POSITIVE = "positive";
    public static final String NEGATIVE = "negative";

    /**
     * With RetentionPolicy.SOURCE, the Ratings restriction is checked only by lint at compile
     * time; at runtime any string, such as "neutral", is stored unchanged.
     */
    @StringDef({POSITIVE, NEGATIVE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Ratings{}
}
