/*
 * Request body listing the entry ids that UserListDeleteService.removeEntries should delete;
 * create passes the list to AutoValue_UserListDeleteEntries.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.userlist;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

import java.util.ArrayList;

@com.google.auto.value.AutoValue @AutoGson
public abstract class UserListDeleteEntries {
    public static UserListDeleteEntries create(ArrayList<String> ids) {
        return new AutoValue_UserListDeleteEntries(ids);
    }

    public abstract ArrayList<String> id();
}
