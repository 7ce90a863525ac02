/*
 * Confirmation screen for deleting one persona, which it reads from the "persona" parcelable
 * argument. The close and keep buttons share one listener with code 0, and the confirm button gets
 * its own listener with code 1.
 */
package it.mediaset.lab.login.kit.persona;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import it.obvara.tgcom.R;
import it.mediaset.lab.sdk.internal.Personas;

@SuppressWarnings("WeakerAccess")
public class PersonaDeleteFragment extends PersonaBaseFragment {

    public Personas persona;

    @Override
    public final String getFragmentTag() {
        return "PersonaDeleteFragment";
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            // persona stays null when there are no arguments or the key is absent.
            persona = args.getParcelable("persona");
        }

    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_delete_persona, container, false);

        ImageView closeButton = view.findViewById(R.id.delete_profile_close_button);
        Button keepProfileButton = view.findViewById(R.id.keep_profile_button);
        Button deleteProfileButton = view.findViewById(R.id.delete_profile_confirm_button);

        // Because one instance is shared, close and keep go through exactly the same listener
        // object.
        PersonaDeleteClickListener deleteClickListener = new PersonaDeleteClickListener(PersonaDeleteFragment.this, 0);
        closeButton.setOnClickListener(deleteClickListener);
        keepProfileButton.setOnClickListener(deleteClickListener);

        deleteProfileButton.setOnClickListener(new PersonaDeleteClickListener(PersonaDeleteFragment.this, 1));

        return view;
    }

}
