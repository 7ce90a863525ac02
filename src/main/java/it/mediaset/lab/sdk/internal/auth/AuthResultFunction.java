/*
 * Bundles operators that complete auth results: adding segmentation info, turning a token check
 * into a retrieve result, reloading stored user data, and resolving the selected persona from a
 * (personas, id) pair. obj holds the captured value that the chosen branch casts to. test compares
 * a persona's id with obj as a String, and accept pushes OTT info into obj as a BehaviorSubject.
 */
package it.mediaset.lab.sdk.internal.auth;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.util.Pair;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.SegmentationInfo;
import it.mediaset.lab.sdk.internal.Personas;
import it.mediaset.lab.sdk.internal.Util;

import java.util.List;

public final class AuthResultFunction implements
        Function<Object, Object>,
        Consumer<Object>,
        Predicate<Object>
{
    public final int selector;
    public final Object obj;

    /**
     * Builds the default persona-resolving branch (selector 4), with obj holding the extra
     * personas to append.
     */
    public AuthResultFunction(TokenManager tokenManager, List personas) {
        this.selector = 4;
        this.obj = personas;
    }

    public AuthResultFunction(Object obj, int selector) {
        this.selector = selector;
        this.obj = obj;
    }

    @Override
    public Object apply(Object o) {
        Object result;

        switch (selector) {
            case 0: {
                AuthStatusResult authStatusResult = (AuthStatusResult) this.obj;
                Optional segmentationInfoOptional = (Optional) o;

                AutoValue_AuthStatusResult.Builder resultBuilder = authStatusResult.toBuilder();
                // An empty Optional sets the segmentation info to null.
                resultBuilder.segmentationInfo = (SegmentationInfo) segmentationInfoOptional.orElse(null);
                result = resultBuilder.build();
                break;
            }
            case 1: {
                TokenCheckResult tokenCheckResult = (TokenCheckResult) this.obj;
                TokenState tokenState = (TokenState) o;

                // A token without a user UID fails as inconsistent. Otherwise the result's expired
                // flag is the inverse of the check's validity.
                if (tokenState.userUID() == null) {
                    result = Single.error(new TokenInconsistentError(true));
                } else {
                    boolean expired = !tokenCheckResult.isValid();
                    result = Single.just(new AutoValue_RetrieveTokenResult(expired, tokenState));
                }
                break;
            }
            case 3: {
                SharedPrefsUserDataStorage storage = (SharedPrefsUserDataStorage) this.obj;

                // The "ovp-auth" preferences, opened in private mode, are read by
                // ReadPreferencesTask kind 0 and then passed to AuthChainFunction selector 1,
                // which acts as the consumer.
                SharedPreferences prefs =
                        storage.context.getSharedPreferences("ovp-auth", Context.MODE_PRIVATE);

                // On failure, reload from storage and clear it once the value is read.
                result = Single.fromCallable(new ReadPreferencesTask(storage, prefs, 0))
                        .doOnSuccess(new AuthChainFunction(1, storage, prefs));
                break;
            }
            default: {
                List extraPersonas = (List) this.obj;
                Pair pair = (Pair) o;
                List personas = (List) pair.first;
                String personaId = (String) pair.second;

                // Keeps the personas whose id equals the pair's id (the selector 5 test) and takes
                // the first one through AuthFlowFunction 26. The result is (the pair's list plus
                // the extras, that persona). If nothing matches, the list is empty and the Single
                // fails with IndexOutOfBoundsException.
                Single matchingPersonas = Util.filter(personas, new AuthResultFunction(personaId, 5));
                result = matchingPersonas
                        .map(new AuthFlowFunction(26))
                        .map(new AuthChainFunction(5, pair, extraPersonas));
                break;
            }
        }
        return result;
    }

    @Override
    public boolean test(Object o) {
        // obj must be the persona id String, and a persona with a null id never matches.
        return ((String) obj).equals(((Personas) o).id());
    }

    @Override
    public void accept(Object o) {
        ((BehaviorSubject<OTTInfo>) obj).onNext((OTTInfo) o);
    }
}
