/*
 * Records what the user views in Firebase App Indexing and keeps those views open until they are
 * ended. The constructor checks once whether the default FirebaseApp exists, and that flag gates
 * every public entry point. A call to onStartActivity checks its arguments, sends an Indexable
 * update and starts a view Action, which is kept in mActionIndex. A call to onStopActivity ends
 * every stored Action and empties the list, so starts and stops are meant to come in pairs.
 * onHandleIntent only logs.
 */
package it.obvara.tgcom.module.appindex;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Actions;
import com.google.firebase.appindexing.builders.Indexables;

import java.util.ArrayList;
import java.util.List;

/**
 * RTI Implementation of Firebase App Index.
 *
 * Start FirebaseAppIndexManager instance as a background service with real-time indexing. It will:
 *   - Validate that FirebaseApp is initialized.
 */

public class FirebaseAppIndexManager extends IntentService
{
    private final static String TAG = "FirebaseAppIndexManager";

    /**
     * Holds the Actions started and not yet ended. getAction appends to it and onStopActivity
     * drains it.
     */
    private List<Action> mActionIndex;

    /**
     * Written only in the constructor. While it is false, onStartActivity, onStopActivity and
     * onHandleIntent log a warning and return without calling Firebase.
     */
    private boolean isFirebaseInit = false;

    public FirebaseAppIndexManager()
    {
        super("FirebaseAppIndexManager");

        // Check if Firebase is initialized or not
        try
        {
            // FirebaseApp.getInstance() throws IllegalStateException when the default app has not
            // been initialized, so the catch below leaves isFirebaseInit false.
            if (FirebaseApp.getInstance() != null)
                isFirebaseInit = true;
        } catch (IllegalStateException e)
        {
            Log.e(TAG, "FirebaseApp initialization unsuccessful");
        }

        mActionIndex = new ArrayList<>();
    }

    /**
     * Called only after onStartActivity has rejected an empty url or title, so the stored view
     * Action always has both.
     */
    private Action getAction(String url, String title)
    {
        // Build a view Action and remember it so it can be ended later
        Action action = Actions.newView(title, url);
        mActionIndex.add(action);

        return action;
    }

    public void onStartActivity(String url, String title)
    {
        onStartActivity(url, title, null);
    }

    /**
     * The checks run in order (Firebase, url, title) and the first one that fails stops the call,
     * so nothing is indexed or started. A null thumbnail gives a simple Indexable; a non-null
     * thumbnail adds an image.
     */
    public void onStartActivity(String url, String title, String thumbnail)
    {
        // Check for required fields
        if (!isFirebaseInit)
        {
            Log.w(TAG, "FirebaseApp initialization unsuccessful");
            return;
        } else if (TextUtils.isEmpty(url))
        {
            Log.w(TAG, "url is required");
            return;
        } else if (TextUtils.isEmpty(title))
        {
            Log.w(TAG, "name is required");
            return;
        }

        // Add an Indexable.
        getIndexable(url, title, thumbnail);

        Action action = getAction(url, title);

        if (action != null)
            FirebaseUserActions.getInstance().start(action);
    }

    /**
     * The update runs asynchronously and both listeners only log the outcome. The returned
     * Indexable exists before the task completes and does not show whether indexing succeeded.
     */
    private Indexable getIndexable(String url, String title, String thumbnail)
    {
        Indexable articleToIndex;

        // Create Indexable object
        if (thumbnail == null)
            articleToIndex = Indexables.newSimple(title, url);
        else
            articleToIndex = new Indexable.Builder()
                    .setName(title)
                    .setUrl(url)
                    .setImage(thumbnail)
                    .build();

        // Call the update API
        Task<Void> task = FirebaseAppIndex.getInstance().update(articleToIndex);
        task.addOnSuccessListener(new OnSuccessListener<Void>()
        {
            @Override
            public void onSuccess(Void aVoid)
            {
                Log.d(TAG, "Successfully added thing to index");
            }
        });
        task.addOnFailureListener(new OnFailureListener()
        {
            @Override
            public void onFailure(@NonNull Exception e)
            {
                Log.e(TAG, "Failed to add thing to index. " + e.getMessage());
            }
        });

        return articleToIndex;
    }

    /**
     * Ends the Actions in the order they were started. A second call with no start in between ends
     * nothing, because the list is emptied here.
     */
    public void onStopActivity()
    {
        if (!isFirebaseInit)
        {
            Log.w(TAG, "FirebaseApp initialization unsuccessful");
            return;
        }

        if (mActionIndex != null)
        {
            for (Action action : mActionIndex)
                FirebaseUserActions.getInstance().end(action);

            // Passing the list to its own removeAll removes every element, which leaves it empty.
            mActionIndex.removeAll(mActionIndex);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        // Runs on the IntentService worker thread for each delivered intent; after the init check
        // it does no indexing work.
        if (!isFirebaseInit)
        {
            Log.w(TAG, "FirebaseApp initialization unsuccessful");
            return;
        }

        Log.i(TAG, "Refresh");
    }
}
