package it.mediaset.lab.login.kit.persona;

import android.os.Bundle;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableDefer;
import io.reactivex.subjects.PublishSubject;

import it.mediaset.lab.sdk.internal.Personas;

public final class PersonaDialogEventHandler implements Consumer, Function {
	public final int mode;
	public final PersonaDialogFragment fragment;
	
	public PersonaDialogEventHandler(PersonaDialogFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}
	
	@Override
	public void accept(Object obj) {
		PersonaScreenEvent edit = (PersonaScreenEvent) obj;
		PersonaDialogFragment dialog = this.fragment;
		PublishSubject<PersonaScreenEvent> subject = dialog.events;
		// The cases follow the order of PersonaScreenEvent.Kind, from SELECT at 0 to NAVIGATE at
		// 8.
		switch (edit.kind().ordinal()) {
			case 0:
				subject.onNext(edit);
				dialog.dismiss();
				return;
			case 1:
				// handleResult is wired before the event is forwarded, so a result reported right
				// away is not missed.
				dialog.handleResult(edit.subject(), dialog.addHandler);
				subject.onNext(edit);
				return;
			case 2:
				dialog.handleResult(edit.subject(), dialog.updateHandler);
				subject.onNext(edit);
				return;
			case 3:
				dialog.handleResult(edit.subject(), dialog.deleteHandler);
				subject.onNext(edit);
				return;
			case 4:
				PersonaAddFragment add = new PersonaAddFragment();
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("avatarsList", dialog.getArguments().getStringArrayList("avatarsList"));
				dialog.showFragment(add, bundle);
				return;
			case 5:
				PersonaEditFragment edit2 = new PersonaEditFragment();
				Bundle bundle2 = new Bundle();
				bundle2.putParcelable("persona", edit.personas());
				bundle2.putStringArrayList("avatarsList", dialog.getArguments().getStringArrayList("avatarsList"));
				// The edit screen learns only whether any persona is selected, not which one.
				bundle2.putBoolean("atLeastOneSelectedPerson", dialog.getArguments().getString("selectedPersonaId") != null);
				dialog.showFragment(edit2, bundle2);
				return;
			case 6:
				PersonaDeleteFragment edit3 = new PersonaDeleteFragment();
				Bundle bundle3 = new Bundle();
				bundle3.putParcelable("persona", edit.personas());
				dialog.showFragment(edit3, bundle3);
				return;
			case 7:
				// If the back stack pops, events are observed on the new current child; otherwise
				// the dialog stays as it is.
				if (dialog.getChildFragmentManager().popBackStackImmediate()) {
					dialog.observeEvents(dialog.getCurrentPersonaFragment());
					return;
				}
				break;
			case 8:
				subject.onNext(edit);
				dialog.dismiss();
		}
	}
	
	@Override
	public Object apply(Object obj) {
		int i = this.mode;
		PersonaDialogFragment dialog = this.fragment;
		Personas persona = (Personas) obj;
		// Mode 1 maps to callable mode 2, mode 2 to 1, and any other mode to 0.
		switch (i) {
			case 1:
				return new CompletableDefer(new PersonaCompletableCallable(dialog, persona, 2));
			case 2:
				return new CompletableDefer(new PersonaCompletableCallable(dialog, persona, 1));
			default:
				return new CompletableDefer(new PersonaCompletableCallable(dialog, persona, 0));
		}
	}
}
