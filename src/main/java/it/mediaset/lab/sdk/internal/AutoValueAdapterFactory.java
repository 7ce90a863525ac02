/*
 * Gson adapter factory for abstract types marked @AutoGson. It finds the generated AutoValue
 * subclass by name and returns Gson's adapter for that concrete class, so the abstract type can be
 * read and written.
 */
package it.mediaset.lab.sdk.internal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

public final class AutoValueAdapterFactory implements TypeAdapterFactory{
  @Override
  @SuppressWarnings("unchecked")
  public final <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> type) {
    final Class<?> rawType = type.getRawType();
    if (!rawType.isAnnotationPresent(AutoGson.class)) {
      // Returning null tells Gson to try its other factories for this type.
      return null;
    }
    String packageName = rawType.getPackage().getName();
    // Nested classes are generated as AutoValue_Outer_Inner
    String className = rawType.getName().substring(packageName.length() + 1).replace('$', '_');
    // Example: for pkg.Outer$Inner, the package prefix is cut to leave Outer$Inner, which becomes
    // Outer_Inner, giving pkg.AutoValue_Outer_Inner.
    String autoValueClassName = packageName + ".AutoValue_" + className;
    final Class<?> autoValueClass;
    try {
      autoValueClass = Class.forName(autoValueClassName);
    } catch (ClassNotFoundException e) {
      // A marked type with no generated class fails at adapter lookup instead of returning null.
      throw new RuntimeException("Could not load AutoValue type " + autoValueClassName, e);
    }
    return (TypeAdapter<T>) gson.getAdapter(TypeToken.get(autoValueClass));
  }
}
