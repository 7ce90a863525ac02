/*
 * Gson factory that, for types annotated with AutoGson, returns the adapter of the matching
 * AutoValue_ class, so abstract value types can be read and written. Other types get null, so Gson
 * moves on to its next factory.
 */
package it.mediaset.lab.ovp.kit.internal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

public final class AutoValueAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        if (!rawType.isAnnotationPresent(AutoGson.class)) {
            return null;
        }
        String packageName = rawType.getPackage().getName();
        // Nested names map Outer$Inner to AutoValue_Outer_Inner; for example, com.x.Foo$Bar
        // resolves to com.x.AutoValue_Foo_Bar.
        String name = rawType.getName().substring(packageName.length() + 1).replace('$', '_');
        String autoValueName = packageName + '.' + AUTO_VALUE_PREFIX + name;
        try {
            Class<?> autoValueClass = Class.forName(autoValueName);
            @SuppressWarnings("unchecked")
            TypeAdapter<T> adapter = (TypeAdapter<T>) gson.getAdapter(autoValueClass);
            return adapter;
        } catch (ClassNotFoundException e) {
            // An annotated type with no matching AutoValue class fails loudly instead of falling
            // back to reflection.
            throw new RuntimeException("Could not load AutoValue type " + autoValueName, e);
        }
    }

    static final String AUTO_VALUE_PREFIX = "AutoValue_";
}
