/*
 * Edit version of the add form. It prefills from the "persona" argument, and every setter override
 * stores the value and then recomputes whether save is enabled by comparing the current fields
 * with the original persona. bindViews adds the edit title, a delete button, a warning for type
 * changes and, when the flag allows it, a parental-control notice. submit builds an updated
 * Personas that keeps the original's id, language, admin flag, ratings and shortId, writes gender
 * into its settings, and emits an UPDATE event.
 */
package it.mediaset.lab.login.kit.persona;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

import io.reactivex.subjects.SingleSubject;

import it.obvara.tgcom.R;
import it.mediaset.lab.login.kit.internal.ParentalControlMessage;
import it.mediaset.lab.sdk.internal.Personas;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class PersonaEditFragment extends PersonaAddFragment {

    public Personas persona;

    @SuppressWarnings("WeakerAccess")
    public boolean atLeastOneSelected = false;

    /**
     * Taken from the persona's max parental ratings; only the first entry is used.
     */
    public List parentalRatings;

    public TextView typeWarningView;

    @SuppressWarnings("WeakerAccess")
    @Override
    public final void setAvatar(final String avatar) {
        this.avatar = avatar;

        updateSaveButtonState();
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public final void setGender(final String gender) {
        this.gender = gender;

        updateSaveButtonState();
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public final void setName(final String name) {
        this.name = name;

        updateSaveButtonState();
    }

    @Override
    public final void setType(String type) {
        this.type = type;

        updateSaveButtonState();

        // The warning appears only when a persona that was not "Kid" is switched to "Kid". This
        // needs persona and typeWarningView to be non-null when the spinner fires.
        if ("Kid".equals(this.type) && !"Kid".equals(persona.type())) {
            typeWarningView.setVisibility(View.VISIBLE);
        } else {
            typeWarningView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs after super.onCreate, so the values read here overwrite the empty gender set
        // there.
        Bundle args = getArguments();

        if (args != null) {
            persona = args.getParcelable("persona");

            if (persona != null) {
                // Null persona fields become "", so updateSaveButtonState can call equals on them.
                // For example, a persona with a null gender gets gender "".
                name = persona.name() != null ? persona.name() : "";
                type = persona.type() != null ? persona.type() : "";
                gender = persona.getGender() != null ? persona.getGender(): "";
                avatar = persona.avatar() != null ? persona.avatar() : "";
                parentalRatings = persona.maxParentalRatings();
            }

            atLeastOneSelected = args.getBoolean("atLeastOneSelectedPerson", false);
        }
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public final void bindViews(View view) {
        super.bindViews(view);

        TextView titleView = view.findViewById(R.id.title_header_view);

        typeWarningView = view.findViewById(R.id.persona_type_warning_view);

        Button deleteButton = view.findViewById(R.id.delete_profile_button);

        // The notice shows only when the "atLeastOneSelectedPerson" flag is true, the ratings are
        // non-empty, and ParentalControlMessage returns non-empty text for the first rating.
        if (atLeastOneSelected) {
            if (parentalRatings != null && !parentalRatings.isEmpty()) {

                String message = ParentalControlMessage.parentalControlMessage((String) parentalRatings.get(0));

                if (!TextUtils.isEmpty(message)) {
                    View container = view.findViewById(R.id.parental_control_container);
                    container.setVisibility(View.VISIBLE);

                    TextView messageView = view.findViewById(R.id.parental_control_message_view);
                    messageView.setText(message);

                    Button button = view.findViewById(R.id.handle_parental_control_button);

                    button.setOnClickListener(new PersonaEditClickListener(PersonaEditFragment.this, 0));
                }
            }
        }

        titleView.setText(R.string.key_edit_persona);

        // Save starts unclickable and dimmed to 0.3 alpha; updateSaveButtonState flips both
        // together.
        saveButton.setClickable(false);
        saveButton.setAlpha(0.3f);

        deleteButton.setVisibility(View.VISIBLE);
        deleteButton.setOnClickListener(new PersonaEditClickListener(PersonaEditFragment.this, 1));

        // setText triggers onTextChanged and then setName. Since the name equals the original, the
        // save button stays disabled.
        nameEditText.setText(name);

        // This index follows the item order of the add form: 0 is adult and 1 is kid.
        int typeIndex = "Kid".equals(type) ? 1 : 0;
        typeSpinner.setSelection(typeIndex);

        // The match ignores case; any other gender value leaves both checkboxes unchecked.
        if ("m".equalsIgnoreCase(gender)) {
            maleCheckBox.setChecked(true);
        } else if ("f".equalsIgnoreCase(gender)) {
            femaleCheckBox.setChecked(true);
        }
    }

    @Override
    public final void submit() {

        // Without an original persona, submit does nothing and no event is emitted.
        if (persona != null) {
            JsonObject settings = persona.personaSettings();

            // When the persona has no settings, a new JsonObject is used; gender is then written
            // into it under "gender".
            if (settings == null) {
                settings = new JsonObject();
            }

            settings.addProperty("gender", gender);

            // This overload takes its fields in a different order from the four-argument create
            // used by the add form.
            Personas persona = Personas.create(this.persona.preferredLanguage(), name, this.persona.id(), this.persona.isAdmin(), this.persona.maxParentalRatings(), avatar, type, this.persona.shortId(), settings);

            toggleProgress(getString(R.string.key_updating_profile), true);

            SingleSubject subject = createResultSubject();

            PersonaScreenEvent event = new AutoValue_PersonaScreenEvent(PersonaScreenEvent.Kind.UPDATE,
                    persona,
                    null, subject);

            events.onNext(event);
        }
    }

    public final void updateSaveButtonState() {
        boolean doEnable = false;

        // Save is enabled when any of name, gender (ignoring case), type or avatar differs. For
        // example, with an original name "Ann", typing "Anna" enables save, and typing "Ann" again
        // disables it, provided the other fields still match.
        if (persona != null &&
                (!name.equals(persona.name()) ||
                        !gender.equalsIgnoreCase(persona.getGender()) ||
                        !type.equals(persona.type()) ||
                        !avatar.equals(persona.avatar()))) {
            doEnable = true;
        }

        saveButton.setClickable(doEnable);
        saveButton.setAlpha(doEnable ? 1f : 0.3f);
    }

}
