/*
 * Immutable persona profile built by AutoValue and written to and read from an Android Parcel.
 * Both create overloads build the generated class; the short one fills defaults and stores gender
 * inside the personaSettings JSON object, which getGender and getPreferredSubLanguage read back.
 * writeToParcel and CREATOR must agree field for field, with the settings carried as JSON text and
 * parsed back into a JsonObject on reading.
 */
package it.mediaset.lab.sdk.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Contract;

@AutoGson
@AutoValue
public abstract class Personas implements Parcelable {

    /**
     * Keys looked up inside personaSettings; the short create writes only GENDER.
     */
    public static final String GENDER = "gender";
    public static final String PREFERRED_SUBLANGUAGE = "preferredSubLanguage";

    @Nullable
    public abstract String preferredLanguage();

    @Nullable
    public abstract String name();

    @Nullable
    public abstract String id();

    public abstract boolean isAdmin();

    @Nullable
    public abstract List<String> maxParentalRatings();

    @Nullable
    public abstract String avatar();

    @Nullable
    public abstract String type();

    @Nullable
    public abstract String shortId();

    @Nullable
    public abstract JsonObject personaSettings();

    @NonNull
    @Contract
    public static Personas create(
            @Nullable String preferredLanguage,
            @Nullable String name,
            @Nullable String id,
            boolean isAdmin,
            @Nullable List<String> maxParentalRatings,
            @Nullable String avatar,
            @Nullable String type,
            @Nullable String shortId,
            @Nullable JsonObject personaSettings) {
        return new AutoValue_Personas(
                preferredLanguage, name, id, isAdmin,
                maxParentalRatings, avatar, type,
                shortId, personaSettings
        );
    }

    /**
     * Builds an admin persona: isAdmin true, an empty parental-ratings list, null id, shortId and
     * preferred language, and settings holding only the gender.
     */
    @NonNull
    @Contract
    public static Personas create(
            @NonNull String name,
            @NonNull String type,
            @NonNull String gender,
            @NonNull String avatar) {

        JsonObject personaSettings = new JsonObject();
        personaSettings.addProperty(GENDER, gender);

        return new AutoValue_Personas(
                null, name, null, true,
                new ArrayList<>(), avatar, type,
                null, personaSettings);
    }


    /**
     * Returns null when settings are absent or lack the gender key, otherwise the stored value
     * read as a string.
     */
    public String getGender() {
        return (personaSettings() != null && personaSettings().has(GENDER)) ? personaSettings().get(GENDER).getAsString() : null;
    }

    /**
     * Treats an empty string like a missing key, so settings with preferredSubLanguage set to ""
     * give null and callers get either null or a non-empty value.
     */
    public String getPreferredSubLanguage() {
        return (personaSettings() != null && personaSettings().has(PREFERRED_SUBLANGUAGE) &&
                !TextUtils.isEmpty(personaSettings().get(PREFERRED_SUBLANGUAGE).getAsString()))
                ? personaSettings().get(PREFERRED_SUBLANGUAGE).getAsString() : null;
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface Key {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later field.
     */
    public static final Creator<Personas> CREATOR = new Creator<Personas>() {
        @Override
        public Personas createFromParcel(Parcel in) {
            String preferredLanguage = in.readString();
            String name = in.readString();
            String id = in.readString();
            // Any non-zero byte is true, matching the 1 or 0 written for isAdmin.
            boolean isAdmin = in.readByte() != 0;
            // createStringArrayList gives null back when a null list was written, so a missing
            // list survives the round trip.
            List<String> maxParentalRatings = in.createStringArrayList();
            String avatar = in.readString();
            String type = in.readString();
            String shortId = in.readString();
            String settings = in.readString();
            // Text written from a JsonObject parses back to an object, and a null string restores
            // null settings.
            JsonObject personaSettings = settings != null ? JsonParser.parseString(settings).getAsJsonObject() : null;
            return create(preferredLanguage, name, id, isAdmin, maxParentalRatings, avatar, type, shortId, personaSettings);
        }

        @Override
        public Personas[] newArray(int size) {
            return new Personas[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(preferredLanguage());
        dest.writeString(name());
        dest.writeString(id());
        dest.writeByte((byte) (isAdmin() ? 1 : 0));
        dest.writeStringList(maxParentalRatings());
        dest.writeString(avatar());
        dest.writeString(type());
        dest.writeString(shortId());
        // persona settings are written as JSON text
        dest.writeString(personaSettings() != null ? personaSettings().toString() : null);
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
