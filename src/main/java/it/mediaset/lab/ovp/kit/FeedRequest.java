/*
 * Describes a feed request as an immutable AutoValue value with an optional feed id, format, URL,
 * item list and parameter map. Callers get a Builder from builder(), set fields with the generated
 * setters or the url and queryParams aliases, and then call build(). build() snapshots the item
 * list and every parameter list into unmodifiable copies before the generated autoBuild creates
 * the instance, so later changes to the caller's collections do not reach the request.
 */
package it.mediaset.lab.ovp.kit;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@AutoValue
public abstract class FeedRequest {
    @Nullable
    public abstract String getFeedId();

    @Nullable
    public abstract String getFormat();

    @Nullable
    public abstract String getUrl();

    @Nullable
    public abstract List getItems();

    /**
     * Each value must be a List, because build() casts every value to List and a non-list value
     * throws ClassCastException there.
     */
    @Nullable
    public abstract Map getParams();

    public static Builder builder() {
        return new AutoValue_FeedRequest.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setFeedId(String value);

        public abstract Builder setFormat(String value);

        public abstract Builder setUrl(String value);

        public abstract Builder setItems(List value);

        public abstract Builder setParams(Map value);

        /**
         * Delegates to setUrl, so both names write the same property.
         */
        public Builder url(String value) {
            return setUrl(value);
        }

        /**
         * Same as setParams; its values must be lists, as build() requires.
         */
        public Builder queryParams(Map value) {
            return setParams(value);
        }

        /**
         * The generated getters return what has been set so far, or null when unset, which lets
         * build() copy the collections before autoBuild.
         */
        abstract List getItems();

        abstract Map getParams();

        abstract FeedRequest autoBuild();

        // Stores unmodifiable copies of the items and of every list in the params before building
        public final FeedRequest build() {
            List items = getItems();
            if (items != null) {
                setItems(Collections.unmodifiableList(new ArrayList<>(items)));
            }
            Map params = getParams();
            if (params != null) {
                HashMap map = new HashMap<>(params.size());
                for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                    Object key = entry.getKey();
                    List value = (List) entry.getValue();
                    // A null list value throws NullPointerException from the ArrayList copy.
                    map.put(key, Collections.unmodifiableList(new ArrayList<>(value)));
                }
                // The map itself is wrapped too, so after build neither the keys nor the lists can
                // be changed through the request.
                setParams(Collections.unmodifiableMap(map));
            }
            return autoBuild();
        }
    }
}
