// Stand-in for Firebase App Indexing (com.google.firebase.appindexing, not served by any registry): the
// on-device index; there is no index service here, so updates are accepted and kept nowhere.
package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAppIndex {
    private static final FirebaseAppIndex INSTANCE = new FirebaseAppIndex();

    public static synchronized FirebaseAppIndex getInstance() {
        return INSTANCE;
    }

    public Task<Void> update(Indexable... indexables) {
        return Tasks.forResult(null);
    }

    public Task<Void> remove(String... urls) {
        return Tasks.forResult(null);
    }

    public Task<Void> removeAll() {
        return Tasks.forResult(null);
    }
}
