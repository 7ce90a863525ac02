/*
 * Immutable record of an action identified by name, with an optional raw map of data, compared by
 * value.
 */
package it.mediaset.lab.player.kit;

import java.util.Map;

final class AutoValue_UnknownAction extends UnknownAction {

  public final String name;

  public final Map data;

  public AutoValue_UnknownAction(
      String name,
      Map data) {
    // name is required. data may be null and is kept as the same map object passed in, not a copy.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.data = data;
  }

  @Override
  public final String getName() {
    return name;
  }

  @Override
  public final Map getParameters() {
    return data;
  }

  @Override
  public final String toString() {
    return "UnknownAction{"
        + "name=" + name + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UnknownAction) {
      UnknownAction that = (UnknownAction) o;
      // Map equality compares entries, so two actions with the same name and maps holding the same
      // key-value pairs are equal whatever the map class.
      return this.name.equals(that.getName())
          && (this.data == null ? that.getParameters() == null : this.data.equals(that.getParameters()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= (data == null) ? 0 : data.hashCode();
    return h$;
  }

}
