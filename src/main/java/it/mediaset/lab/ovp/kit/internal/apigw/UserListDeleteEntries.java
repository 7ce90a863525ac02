/*
 * Immutable body listing the id values to remove from a user list, built by create from an
 * ArrayList of strings.
 */
package it.mediaset.lab.ovp.kit.internal.apigw;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

import java.util.ArrayList;

@AutoGson
@AutoValue
public abstract class UserListDeleteEntries {
    public abstract ArrayList<String> id();

    public static UserListDeleteEntries create(ArrayList<String> id) {
        return new AutoValue_UserListDeleteEntries(id);
    }
}
