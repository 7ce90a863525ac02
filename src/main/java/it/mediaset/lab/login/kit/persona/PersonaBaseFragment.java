/*
 * Base for the persona screens. Each subclass supplies a tag and its content view. The base owns
 * the events stream that the hosting dialog subscribes to, a progress dialog built lazily, and
 * createResultSubject, which makes the subject for one request's result. onCreateView simply
 * delegates to createContentView.
 */
package it.mediaset.lab.login.kit.persona;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.SingleSubject;

@SuppressWarnings("WeakerAccess")
public abstract class PersonaBaseFragment extends Fragment {

    public abstract String getFragmentTag();

    /**
     * Hot stream: events emitted before a subscriber attaches are not replayed.
     */
    public final PublishSubject events = PublishSubject.create();
    public ProgressDialog progressDialog;

    public ConsumerSingleObserver subscription;

    public final SingleSubject createResultSubject() {
        SingleSubject subject = SingleSubject.create();

        // The code-0 callback is the success consumer and the code-1 callback the error consumer,
        // and both run on the main thread. Each call overwrites subscription without disposing the
        // earlier one.
        subscription = (ConsumerSingleObserver) subject.observeOn(AndroidSchedulers.mainThread()).subscribe(new PersonaRequestCallback(this, 0),
                new PersonaRequestCallback(this, 1));

        return subject;
    }

    public final void toggleProgress(final String message, final boolean show) {
        if (show) {

            // The dialog is created once and its message is set only then, so a later call with a
            // different message still shows the first one.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage(message);
                progressDialog.setCancelable(false);
            }

            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }

    public abstract View createContentView(LayoutInflater inflater, ViewGroup viewGroup);
}
