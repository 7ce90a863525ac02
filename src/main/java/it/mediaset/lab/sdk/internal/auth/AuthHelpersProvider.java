/*
 * Supplies the storages, event streams and single-value sources that the auth managers read. It
 * also has a setter through which AuthUserInfoManager installs the completable that getCompletable
 * returns later.
 */
package it.mediaset.lab.sdk.internal.auth;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.CompletableSubject;

public interface AuthHelpersProvider {
    UserStateStorage getUserDataStorage();

    UserStateStorage getTokenStateStorage();

    Observable getEvents();

    Completable getCompletable();

    Single getUserDataSingle();

    Observable personaEvents();

    Single getTokenSingle();

    Single getDeferredState();

    Single getOptionalSingle();

    void setCompletable(CompletableSubject completableSubject);
}
