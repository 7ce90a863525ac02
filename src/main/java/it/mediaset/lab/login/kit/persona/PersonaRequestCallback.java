/*
 * Finishes a persona request for a PersonaBaseFragment: mode 0 is the success callback and any
 * other mode is the error callback. Both hide the progress indicator and dispose and clear the
 * fragment's subscription, and the error path also shows an alert.
 */
package it.mediaset.lab.login.kit.persona;

import android.app.AlertDialog;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;

import it.obvara.tgcom.R;
import it.mediaset.lab.sdk.BackendException;
import it.mediaset.lab.sdk.internal.Personas;

public final class PersonaRequestCallback implements Consumer {
	public final int mode;
	public final PersonaBaseFragment fragment;
	
	public PersonaRequestCallback(PersonaBaseFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}
	
	@Override
	public final void accept(Object obj) {
		switch (mode) {
			case 0:
				Personas result = (Personas) obj;
				fragment.toggleProgress(null, false);
				// Clearing the field after dispose means a later callback finds null and skips
				// disposing again.
				if (fragment.subscription != null) {
					DisposableHelper.dispose(fragment.subscription);
					fragment.subscription = null;
				}
				return;
			default:
				Throwable error = (Throwable) obj;
				fragment.toggleProgress(null, false);
				if (fragment.subscription != null) {
					DisposableHelper.dispose(fragment.subscription);
					fragment.subscription = null;
				}
				String title = null;
				String message = null;
				// A BackendException supplies its own title and an ID line. For example, category
				// 42 with no description gives "ID: 42", a newline, then the generic send-error
				// text.
				if (error instanceof BackendException) {
					BackendException backendError = (BackendException) error;
					title = backendError.title;
					String desc = backendError.description;
					if (desc == null) {
						desc = fragment.getString(R.string.key_message_sent_error);
					}
					message = "ID: " + backendError.category + "\n" + desc;
				}
				// Any other throwable, or a backend error without a title, falls back to the
				// generic sorry title and send-error message.
				if (title == null) {
					title = fragment.getString(R.string.key_sorry);
				}
				if (message == null) {
					message = fragment.getString(R.string.key_message_sent_error);
				}
				new AlertDialog.Builder(fragment.requireContext())
						.setTitle(title)
						.setMessage(message)
						.setPositiveButton(fragment.getString(android.R.string.ok), null)
						.create()
						.show();
				return;
		}
	}
}
