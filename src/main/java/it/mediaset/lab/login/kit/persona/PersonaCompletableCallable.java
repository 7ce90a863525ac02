/*
 * Builds, at subscription time, the Completable that applies a persona change to the select
 * screen, and mode picks the step. Modes 0 and 2 run a PersonaListUpdate on the dialog's current
 * child. Mode 1 defers to a mode 3 instance aimed at that child, and mode 3 looks up an index in
 * its list and acts on it.
 */
package it.mediaset.lab.login.kit.persona;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.completable.CompletableDefer;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import it.mediaset.lab.sdk.internal.Personas;

import java.util.concurrent.Callable;

public final class PersonaCompletableCallable implements Callable {
	public final int mode;
	/**
	 * A PersonaDialogFragment in modes 0 to 2 and a PersonaSelectFragment in mode 3; the casts in
	 * call depend on this.
	 */
	public final Fragment fragment;
	public final Personas persona;
	
	public PersonaCompletableCallable(Fragment fragment, Personas persona, int mode) {
		this.mode = mode;
		this.fragment = fragment;
		this.persona = persona;
	}
	
	@Override
	public final Object call() {
		switch (mode) {
			case 0:
				PersonaSelectFragment removeFrom = (PersonaSelectFragment) ((PersonaDialogFragment) this.fragment).getCurrentPersonaFragment();
				// Throws NullPointerException at once when the dialog has no current child
				// fragment.
				removeFrom.getClass();
				PersonaListUpdate removePersona = new PersonaListUpdate(removeFrom, persona, 0);
				return new CompletableFromRunnable(removePersona);
			case 1:
				PersonaSelectFragment updateIn = (PersonaSelectFragment) ((PersonaDialogFragment) this.fragment).getCurrentPersonaFragment();
				updateIn.getClass();
				PersonaCompletableCallable callable = new PersonaCompletableCallable(updateIn, persona, 3);
				return new CompletableDefer(callable);
			case 2:
				PersonaSelectFragment addTo = (PersonaSelectFragment) ((PersonaDialogFragment) this.fragment).getCurrentPersonaFragment();
				addTo.getClass();
				PersonaListUpdate addPersona = new PersonaListUpdate(addTo, persona, 1);
				return new CompletableFromRunnable(addPersona);
			default:
				PersonaSelectFragment fragment = (PersonaSelectFragment) this.fragment;
				// With no list or an empty list there is nothing to search, so the result
				// completes immediately.
				if (fragment.personas == null || fragment.personas.isEmpty()) {
					return CompletableEmpty.INSTANCE;
				}
				Personas persona = this.persona;
				
				PersonaIndexPredicate filterPredicate = new PersonaIndexPredicate(fragment, persona);
				// Emits the candidate indices 0 to size-1 (0, 1, 2 for three personas) and keeps
				// the first that passes the predicate; if none passes, firstOrError fails with
				// NoSuchElementException.
				Single<Integer> firstItemMatchingFilter = Observable.range(0, fragment.personas.size())
						.filter(filterPredicate)
						.firstOrError();
				
				PersonaIndexPredicate mapPredicate =
						new PersonaIndexPredicate(fragment, persona);
				
				SingleFlatMapCompletable flatMapCompletable = new SingleFlatMapCompletable<>(firstItemMatchingFilter, mapPredicate);
				
				// Any error, including the no-match case above, becomes normal completion, so
				// callers never see a failure from this step.
				return new CompletableOnErrorComplete(flatMapCompletable, Functions.alwaysTrue());
		}
	}
}
