// Stand-in for com.google.firebase.sessions.FirebaseSessionsComponent (firebase-sessions 2.1+; the served
// 2.0.7 lacks it): only its main module's companion step b(file) that the tree calls, which makes sure
// the folder of a sessions data store file exists.
package com.google.firebase.sessions;

import java.io.File;

public interface FirebaseSessionsComponent {
    interface MainModule {
        final class Companion {
            private Companion() {
            }

            public static void b(File dataStoreFile) {
                File parent = dataStoreFile.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
            }
        }
    }
}
