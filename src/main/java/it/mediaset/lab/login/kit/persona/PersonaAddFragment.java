/*
 * Form screen that creates a persona. It collects name, adult/kid type, gender and avatar into
 * fields, and submit packs them into a Personas value that it emits as an ADD event with a result
 * subject. onCreate reads the avatar URLs from the arguments before createContentView runs.
 * createContentView binds the views, builds the avatar grid with the current avatar preselected,
 * and shows that avatar in the preview. Listeners on the text field, spinner and checkboxes write
 * back through the setters, and subclasses override those setters to react to each change.
 */
package it.mediaset.lab.login.kit.persona;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.reactivex.subjects.SingleSubject;

import it.obvara.tgcom.R;
import it.mediaset.lab.sdk.SdkUtils;
import it.mediaset.lab.sdk.internal.Personas;

import java.util.ArrayList;
import java.util.List;

public class PersonaAddFragment extends PersonaBaseFragment {

    @SuppressWarnings("WeakerAccess")
    public Button saveButton;
    public EditText nameEditText;
    @SuppressWarnings("WeakerAccess")
    public ImageView avatarImageView;
    /**
     * Current form values, written by the view listeners and read by submit.
     */
    public String name;
    public TextView nameErrorView;

    public Spinner typeSpinner;
    public String type;

    /**
     * Avatar URLs from the "avatarsList" argument; when null or empty, no grid adapter is set.
     */
    public ArrayList avatars;
    public RecyclerView avatarsRecyclerView;
    public String avatar;

    public CheckBox maleCheckBox;
    public CheckBox femaleCheckBox;
    public String gender;

    @Override
    public final String getFragmentTag() {
        return "PersonaAddFragment";
    }

    @Override
    public final View createContentView(final LayoutInflater inflater, final ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_add_persona, container, false);

        bindViews(view);

        // If no avatar is chosen yet, the first URL becomes the selection. For example, with [a,
        // b, c] and avatar null, the index is 0 and avatar becomes a; with avatar b the index is
        // 1. An avatar not in the list gives -1, so no cell is marked.
        if (avatars != null && !avatars.isEmpty()) {
            int selectedIndex;

            if (avatar == null) {
                selectedIndex = 0;
                avatar = (String) avatars.get(selectedIndex);
            } else {
                selectedIndex = avatars.indexOf(avatar);
            }

            // The column count comes from an integer resource, so it can differ per configuration.
            final int columnCount = getResources().getInteger(R.integer.profile_add_avatar_span_count);

            final RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), columnCount);

            avatarsRecyclerView.setLayoutManager(layoutManager);

            PersonaAvatarsAdapter adapter = new PersonaAvatarsAdapter(avatars, selectedIndex, new PersonasAdapterUpdateConsumer(PersonaAddFragment.this));

            avatarsRecyclerView.setAdapter(adapter);
        }

        // This runs even when there are no avatars, so the preview always reflects whatever avatar
        // currently holds.
        updateAvatarImage();

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            avatars = args.getStringArrayList("avatarsList");
        }

        // Gender starts as an empty string, so it stays non-null until a setter passes something
        // else.
        gender = "";
    }

    @SuppressWarnings("WeakerAccess")
    public void bindViews(View view) {
        // The abort and save buttons share one listener class, and each instance is told apart by
        // the integer code passed in (0 and 1).
        Button abortButton = view.findViewById(R.id.abort_header_button);

        saveButton = view.findViewById(R.id.save_header_button);

        avatarImageView = view.findViewById(R.id.persona_create_image_view);
        nameEditText = view.findViewById(R.id.persona_create_edit_text);
        nameErrorView = view.findViewById(R.id.persona_create_name_error_view);

        typeSpinner = view.findViewById(R.id.profile_type_spinner);

        maleCheckBox = view.findViewById(R.id.gender_male_checkbox);

        femaleCheckBox = view.findViewById(R.id.gender_female_checkbox);

        avatarsRecyclerView = view.findViewById(R.id.icons_recycler_view);

        abortButton.setOnClickListener(new PersonaActionClickListener(PersonaAddFragment.this, 0));

        saveButton.setOnClickListener(new PersonaActionClickListener(PersonaAddFragment.this, 1));

        nameEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(final CharSequence s,
                                          final int start,
                                          final int count,
                                          final int after)
            {

            }

            @Override
            public void onTextChanged(final CharSequence s,
                                      final int start,
                                      final int before,
                                      final int count)
            {
                // Every change stores the whole text through setName. The error is hidden once the
                // text is non-empty, but clearing the field does not show it again here.
                String newName = s.toString();
                setName(newName);

                if (s.length() > 0) {
                    showNameError(false);
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {

            }
        });

        // The two entries keep a fixed order: position 0 is adult and 1 is kid. The spinner
        // listener below and the edit subclass's typeIndex both rely on that order.
        String[] items = new String[] {
                getString(R.string.key_adult),
                getString(R.string.key_kid)
        };

        PersonaTypeAdapter typeAdapter = new PersonaTypeAdapter(getContext(), R.layout.profile_type_item, List.of(items));

        typeSpinner.setAdapter(typeAdapter);

        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView parent, final View view, final int position, final long id) {
                // Any position other than 0 maps to "Kid".
                String typeValue = position == 0 ? "Adult" : "Kid";
                setType(typeValue);
            }

            @Override
            public void onNothingSelected(final AdapterView parent) {

            }
        });

        //noinspection ConstantConditions
        maleCheckBox.setOnCheckedChangeListener(new PersonaCheckedChangeListener(PersonaAddFragment.this, femaleCheckBox, "m"));

        //noinspection ConstantConditions
        femaleCheckBox.setOnCheckedChangeListener(new PersonaCheckedChangeListener(PersonaAddFragment.this, maleCheckBox, "f"));

    }

    /**
     * Uses INVISIBLE rather than GONE, so the error label keeps its layout space. The null checks
     * let this be called before the views are bound.
     */
    public final void showNameError(@SuppressWarnings("SameParameterValue") boolean isError) {

        if (nameErrorView != null) {
            nameErrorView.setVisibility(isError ? View.VISIBLE : View.INVISIBLE);
        }

        if (nameEditText != null) {
            int resId = isError ? R.drawable.rounded_error_bg : R.drawable.rounded_black_bg;
            nameEditText.setBackgroundResource(resId);
        }

    }

    public void setAvatar(final String avatar) {
        this.avatar = avatar;
    }

    /**
     * avatarImageView is dereferenced here, so this must run after bindViews.
     */
    public final void updateAvatarImage() {
        if (TextUtils.isEmpty(avatar)) {
            //noinspection ConstantConditions
            avatarImageView.setImageDrawable(null);
        }

        // Loading is skipped when SdkUtils reports that the context is not alive.
        if (SdkUtils.isContextAlive(getContext())) {
            Glide.with(getContext()).load(avatar).into(avatarImageView);
        }
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setGender(final String gender) {
        this.gender = gender;
    }

    /**
     * Personas.create receives name, type, gender and avatar in that order.
     */
    public void submit() {

        Personas persona = Personas.create(name, type, gender, avatar);

        // A non-cancelable progress dialog is shown before the event goes out.
        toggleProgress(getString(R.string.key_adding_profile), true);

        // The subject must exist before the event is built, because the event carries it and its
        // callbacks are already subscribed when a handler completes it.
        SingleSubject subject = createResultSubject();

        PersonaScreenEvent event = new AutoValue_PersonaScreenEvent(PersonaScreenEvent.Kind.ADD,
                persona,
                null,
                subject);

        // events is a PublishSubject, so if nothing is subscribed at this moment the event is
        // dropped and the progress dialog stays up.
        events.onNext(event);
    }

}
