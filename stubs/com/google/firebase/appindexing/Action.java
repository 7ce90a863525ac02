// Stand-in for Firebase App Indexing (com.google.firebase.appindexing, not served by any registry): a user
// action (e.g. viewing a page).
package com.google.firebase.appindexing;

public interface Action {
    String getType();

    String getName();

    String getUrl();
}
