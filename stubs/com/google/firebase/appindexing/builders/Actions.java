// Stand-in for Firebase App Indexing (com.google.firebase.appindexing, not served by any registry): makes
// actions.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Action;

public final class Actions {
    private Actions() {
    }

    public static Action newView(final String name, final String url) {
        return new Action() {
            @Override
            public String getType() {
                return "ViewAction";
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public String getUrl() {
                return url;
            }
        };
    }
}
