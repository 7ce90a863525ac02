/*
 * Handles clicks for three persona buttons, and mode picks the behaviour. Mode 0 cancels the add
 * form and mode 1 validates and submits it. Any other mode opens the add screen from the persona
 * grid. Each branch reports to a fragment's events subject, so the target passed in must match the
 * mode.
 */
package it.mediaset.lab.login.kit.persona;

import android.text.TextUtils;
import android.view.View;

public final class PersonaActionClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * A PersonaAddFragment for modes 0 and 1 and a PersonasAdapter for any other mode; the casts
     * in onClick throw ClassCastException on a mismatch.
     */
    public final Object target;
    
    public PersonaActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                PersonaAddFragment addFragment = (PersonaAddFragment) this.target;
                PersonaScreenEvent abortEvent = new AutoValue_PersonaScreenEvent(PersonaScreenEvent.Kind.ABORT, null, null, null);
                addFragment.events.onNext(abortEvent);
                return;
            case 1:
                PersonaAddFragment submitFragment = (PersonaAddFragment) this.target;
                // isEmpty treats both null and "" as a missing name, so the form shows the error
                // and is not submitted.
                if (TextUtils.isEmpty(submitFragment.name)) {
                    submitFragment.showNameError(true);
                    return;
                } else {
                    submitFragment.submit();
                }
                return;
            default:
                PersonaSelectFragment selectFragment = (PersonaSelectFragment) ((PersonasAdapter) this.target).fragment;
                PersonaScreenEvent showAddEvent = new AutoValue_PersonaScreenEvent(PersonaScreenEvent.Kind.SHOW_ADD, null, null, null);
                selectFragment.events.onNext(showAddEvent);
        }
    }
}
