package it.mediaset.lab.login.kit.persona;

import android.text.TextUtils;
import android.view.View;

public final class PersonaActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    
    public PersonaActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final void onClick(View view) {
        // Mode picks the cast of target: 0 and 1 expect a PersonaAddFragment, any other value a
        // PersonasAdapter.
        switch (mode) {
            case 0:
                PersonaAddFragment fragment_0 = (PersonaAddFragment) this.target;
                PersonaScreenEvent event_0 = new AutoValue_PersonaScreenEvent(PersonaScreenEvent.Kind.ABORT, null, null, null);
                fragment_0.events.onNext(event_0);
                return;
            case 1:
                PersonaAddFragment fragment_1 = (PersonaAddFragment) this.target;
                // An empty name shows the error and sends nothing.
                if (TextUtils.isEmpty(fragment_1.name)) {
                    fragment_1.showNameError(true);
                    return;
                } else {
                    fragment_1.submit();
                }
                return;
            default:
                PersonaSelectFragment fragment_2 = (PersonaSelectFragment) ((PersonasAdapter) this.target).fragment;
                PersonaScreenEvent event_2 = new AutoValue_PersonaScreenEvent(PersonaScreenEvent.Kind.SHOW_ADD, null, null, null);
                fragment_2.events.onNext(event_2);
        }
    }
}
