// Stand-in for Firebase App Indexing (com.google.firebase.appindexing, not served by any registry): makes
// indexables.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Indexable;

public final class Indexables {
    private Indexables() {
    }

    public static Indexable newSimple(String name, String url) {
        return new Indexable.Builder().setName(name).setUrl(url).build();
    }
}
