// Stand-in for the Gigya Android SDK v4+ (com.gigya.android.sdk, not served by any registry).
// A bare activity that hands its creation and activity results to the callbacks given to present().
// (The app's manifest declares it.)
package com.gigya.android.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * present() stores the callbacks in a static map under a fresh id and starts the activity with
 * that id; onCreate removes them and finishes when none are found, then forwards creation and
 * results.
 */
public class HostActivity extends AppCompatActivity {
    private static final String EXTRA_CALLBACKS_ID = "host_activity_callbacks_id";
    private static final Map<Integer, HostActivityLifecycleCallbacks> CALLBACKS = new HashMap<>();
    private static int nextId = 1;

    private HostActivityLifecycleCallbacks callbacks;

    public static void present(Context context, HostActivityLifecycleCallbacks callbacks) {
        int id;
        synchronized (CALLBACKS) {
            id = nextId++;
            CALLBACKS.put(id, callbacks);
        }
        Intent intent = new Intent(context, HostActivity.class);
        intent.putExtra(EXTRA_CALLBACKS_ID, id);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (CALLBACKS) {
            callbacks = CALLBACKS.remove(getIntent().getIntExtra(EXTRA_CALLBACKS_ID, 0));
        }
        if (callbacks == null) {
            finish();
            return;
        }
        callbacks.onCreate(this, savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbacks != null) {
            callbacks.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    public abstract static class HostActivityLifecycleCallbacks {
        public void onCreate(AppCompatActivity activity, Bundle savedInstanceState) {
        }

        public void onActivityResult(AppCompatActivity activity, int requestCode, int resultCode, Intent data) {
        }
    }
}
