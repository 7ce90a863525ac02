/*
 * Shows the personas from its arguments as a grid of PersonasAdapter items. updateAdapter rebuilds
 * the adapter, using the max profile count to decide on the add item. It passes the deduplicated
 * loadingSubject as the edit-mode stream, which a PersonaSelectSubscriber also watches from view
 * creation until onDestroyView.
 */
package it.mediaset.lab.login.kit.persona;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import it.obvara.tgcom.R;
import it.mediaset.lab.sdk.internal.Personas;

import java.util.ArrayList;

/**
 * Fragment used to select a persona from the list.
 */
public class PersonaSelectFragment extends PersonaBaseFragment implements PersonasAdapter.OnPersonaClickListener {
    /* The content to be displayed. */
    public TextView chooseProfileText;
    public RecyclerView profilesRecyclerView;
    public Button editProfilesButton;
    
    /* A list containing the personas to be displayed. */
    public ArrayList<Personas> personas;
    /* Selected persona's id. */
    public String selectedPersonaId;
    
    /**
     * Starts false and hands its latest value to each new subscriber, so a freshly attached
     * adapter learns the current mode at once; true puts the adapter in edit mode.
     */
    public final BehaviorSubject<Boolean> loadingSubject = BehaviorSubject.createDefault(false);
    
    public Disposable personasDisposable;
    
    @Override
    public final View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_select_persona, container, false);
        chooseProfileText = view.findViewById(R.id.choose_profile_text_view);
        profilesRecyclerView = view.findViewById(R.id.profiles_recycler_view);
        editProfilesButton = view.findViewById(R.id.edit_profiles_button);
        // Depends on personas having been read in onCreate; without them, no layout manager or
        // adapter is set.
        setupRecyclerView();
        personasDisposable = loadingSubject.distinctUntilChanged()
                .subscribe(new PersonaSelectSubscriber(this, 0), new PersonaSelectSubscriber(this, 1));
        return view;
    }
    
    @Override
    public final String getFragmentTag() {
        return "PersonaSelectFragment";
    }
    
    public final void updateAdapter() {
        // Before createContentView or without a personasList argument, nothing is built.
        if (personas == null || profilesRecyclerView == null) {
            return;
        }
        
        String currentPersonaId = selectedPersonaId;
        Observable<Boolean> editingObservable = loadingSubject.distinctUntilChanged();
        boolean canCreateNew = true;
        try {
            // The add item is offered only below the configured maximum: with a maximum of 5, 4
            // personas allow one more and 5 do not. Without the resource, canCreateNew stays true.
            int maxNumber = getResources().getInteger(R.integer.max_profiles_count);
            canCreateNew = personas.size() < maxNumber;
        } catch (Resources.NotFoundException ignored) {}
        // Replacing the adapter makes RecyclerView detach the old one, which disposes its
        // edit-mode subscription.
        PersonasAdapter profilesAdapter = new PersonasAdapter(personas, currentPersonaId, this, editingObservable, canCreateNew);
        profilesRecyclerView.setAdapter(profilesAdapter);
    }
    
    public final void setupRecyclerView() {
        if (personas == null) {
            return;
        }
        
        // Read again on each call, so a configuration-specific span count applies after a
        // rotation.
        int spanCount = getResources().getInteger(R.integer.profile_select_span_count);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        profilesRecyclerView.setLayoutManager(layoutManager);
        updateAdapter();
    }
    
    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setupRecyclerView();
    }
    
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            personas = args.getParcelableArrayList("personasList");
            selectedPersonaId = args.getString("selectedPersonaId");
        }
    }
    
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (personasDisposable != null) {
            personasDisposable.dispose();
            personasDisposable = null;
        }
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // Leaves edit mode whenever the screen resumes; repeated false values are dropped by
        // distinctUntilChanged downstream.
        loadingSubject.onNext(false);
    }
    
}
