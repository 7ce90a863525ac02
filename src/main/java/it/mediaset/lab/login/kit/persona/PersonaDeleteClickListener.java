/*
 * Handles the delete screen's two buttons. Mode 0 cancels with an ABORT event. Any other mode
 * shows a deleting progress message and sends a DELETE event carrying the persona and a new result
 * subject, which the dialog and PersonaScreenManager later complete.
 */
package it.mediaset.lab.login.kit.persona;

import android.view.View;

import it.obvara.tgcom.R;

public final class PersonaDeleteClickListener implements View.OnClickListener {
	public final int mode;
	public final PersonaDeleteFragment fragment;
	
	public PersonaDeleteClickListener(PersonaDeleteFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View view) {
		switch (mode) {
			case 0:
				PersonaScreenEvent result = new AutoValue_PersonaScreenEvent(PersonaScreenEvent.Kind.ABORT, null, null, null);
				fragment.events.onNext(result);
				return;
			default:
				fragment.toggleProgress(fragment.getString(R.string.key_deleting_profile), true);
				PersonaScreenEvent event = new AutoValue_PersonaScreenEvent(PersonaScreenEvent.Kind.DELETE,
						fragment.persona, null, fragment.createResultSubject());
				fragment.events.onNext(event);
		}
	}
}
