/*
 * Full-screen, non-cancelable dialog that hosts one persona screen at a time in a child container.
 * showFragment replaces the child, records it on the back stack and re-points the events
 * subscription at it, so only the newest screen's events reach PersonaDialogEventHandler.
 * handleResult observes a result subject on the main thread and flat-maps its value into a
 * Completable through ResultFlatMapper; errors go to an AnalyticsCallbacks consumer. Three more
 * handler instances, built with codes 1, 2 and 3, are held as fields.
 */
package it.mediaset.lab.login.kit.persona;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.SingleSubject;

import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import it.obvara.tgcom.R;
import it.mediaset.lab.sdk.internal.Functions;

@SuppressWarnings("WeakerAccess")
public class PersonaDialogFragment extends DialogFragment {

    public final PersonaDialogEventHandler addHandler = new PersonaDialogEventHandler(this, 1);
    public final PersonaDialogEventHandler updateHandler = new PersonaDialogEventHandler(this, 2);
    public final PersonaDialogEventHandler deleteHandler = new PersonaDialogEventHandler(this, 3);

    public final PublishSubject events = PublishSubject.create();

    public Disposable subscription;

    @Nullable
    public final PersonaBaseFragment getCurrentPersonaFragment() {
        // Returns null when the container is empty or holds a fragment that is not a persona
        // screen.
        Fragment personasFragment = getChildFragmentManager().findFragmentById(R.id.fragment_persona_container);

        if (personasFragment instanceof PersonaBaseFragment) {
            return (PersonaBaseFragment) personasFragment;
        }

        return null;
    }

    @CallSuper
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        PersonaBaseFragment fragment = getCurrentPersonaFragment();
        if (fragment != null) {
            // re-attach the same instance
            getChildFragmentManager().beginTransaction().detach(fragment).commitNow();
            getChildFragmentManager().beginTransaction().attach(fragment).commitNow();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Being non-cancelable, the dialog is not dismissed by back presses or outside touches.
        this.setCancelable(false);
        this.setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_persona, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // A missing "screenType" defaults to "select", but a null bundle or any other screenType
        // value shows no child screen here.
        if (bundle != null && "select".equals(bundle.getString("screenType", "select"))) {
            PersonaSelectFragment selectFragment = new PersonaSelectFragment();
            showFragment(selectFragment, getArguments());
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The size is set in onStart because the dialog window exists by then;
                // MATCH_PARENT on both axes fills the screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    public final void showFragment(PersonaBaseFragment fragment, @Nullable Bundle args) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        // With null args, the fragment keeps whatever arguments it already had.
        if (args != null) {
            fragment.setArguments(args);
        }

        fragmentTransaction.replace(R.id.fragment_persona_container, fragment, null);
        // The back stack entry is named after the fragment's tag.
        fragmentTransaction.addToBackStack(fragment.getFragmentTag());
        fragmentTransaction.commit();

        // commit is asynchronous, but the fragment's events stream exists already, so subscribing
        // now still catches events emitted once the screen is shown.
        observeEvents(fragment);
    }

    public final void handleResult(SingleSubject subject, Function constructor) {
        Single single;

        single = subject.observeOn(AndroidSchedulers.mainThread());

        // The success value is consumed inside ResultFlatMapper and completion maps to the empty
        // action. No Disposable is kept for this chain.
        new SingleFlatMapCompletable<>(single, new ResultFlatMapper(this, constructor))
                .subscribe(Functions.EMPTY_ACTION, new AnalyticsCallbacks(14));
    }

    public final void observeEvents(@Nullable PersonaBaseFragment fragment) {
        // The previous subscription is disposed so that a replaced screen's events stop arriving;
        // passing null only unsubscribes.
        if (subscription != null) {
            subscription.dispose();
        }

        if (fragment != null) {
            subscription = fragment.events.subscribe(new PersonaDialogEventHandler(PersonaDialogFragment.this, 0), new AnalyticsCallbacks(14));
        }
    }

}
