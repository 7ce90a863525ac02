/*
 * Routes events from the dialog's child screens and maps personas to list-update Completables. In
 * accept, the request kinds get result handling and are then forwarded on the dialog's events
 * subject. The SHOW kinds open a child fragment, ABORT pops one, and SELECT and NAVIGATE are
 * forwarded before the dialog is dismissed. apply, chosen by mode, is the mapping half.
 */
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
		PersonaScreenEvent event = (PersonaScreenEvent) obj;
		PersonaDialogFragment dialog = this.fragment;
		PublishSubject<PersonaScreenEvent> subject = dialog.events;
		// Ordinals follow the Kind declaration order: 0 SELECT, 1 ADD, 2 UPDATE, 3 DELETE, 4
		// SHOW_ADD, 5 SHOW_EDIT, 6 SHOW_DELETE, 7 ABORT, 8 NAVIGATE; reordering the enum changes
		// this routing.
		switch (event.kind().ordinal()) {
			case 0:
				subject.onNext(event);
				dialog.dismiss();
				return;
			case 1:
				// Result handling is attached to the event's subject before the event is forwarded
				// to PersonaScreenManager, which completes that subject when the request finishes.
				dialog.handleResult(event.subject(), dialog.addHandler);
				subject.onNext(event);
				return;
			case 2:
				dialog.handleResult(event.subject(), dialog.updateHandler);
				subject.onNext(event);
				return;
			case 3:
				dialog.handleResult(event.subject(), dialog.deleteHandler);
				subject.onNext(event);
				return;
			case 4:
				PersonaAddFragment addFragment = new PersonaAddFragment();
				Bundle addArguments = new Bundle();
				addArguments.putStringArrayList("avatarsList", dialog.getArguments().getStringArrayList("avatarsList"));
				dialog.showFragment(addFragment, addArguments);
				return;
			case 5:
				PersonaEditFragment editFragment = new PersonaEditFragment();
				Bundle editArguments = new Bundle();
				editArguments.putParcelable("persona", event.personas());
				editArguments.putStringArrayList("avatarsList", dialog.getArguments().getStringArrayList("avatarsList"));
				// True only when the dialog was opened with a selected persona id.
				editArguments.putBoolean("atLeastOneSelectedPerson", dialog.getArguments().getString("selectedPersonaId") != null);
				dialog.showFragment(editFragment, editArguments);
				return;
			case 6:
				PersonaDeleteFragment deleteFragment = new PersonaDeleteFragment();
				Bundle deleteArguments = new Bundle();
				deleteArguments.putParcelable("persona", event.personas());
				dialog.showFragment(deleteFragment, deleteArguments);
				return;
			case 7:
				// The new top child is re-observed only when a fragment was actually popped; with
				// an empty back stack the ABORT does nothing.
				if (dialog.getChildFragmentManager().popBackStackImmediate()) {
					dialog.observeEvents(dialog.getCurrentPersonaFragment());
					return;
				}
				break;
			case 8:
				subject.onNext(event);
				dialog.dismiss();
		}
	}
	
	@Override
	public Object apply(Object obj) {
		int i = this.mode;
		PersonaDialogFragment dialog = this.fragment;
		Personas persona = (Personas) obj;
		// Mode 1 maps to callable mode 2 and mode 2 to callable mode 1. Deferring means the
		// dialog's current child is looked up only when the Completable is subscribed.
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
