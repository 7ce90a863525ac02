/*
 * Holds the values behind AuthHelpersProvider. Each getter returns a public field as it stands,
 * with no creation, caching or null check. Only events is set by the constructor, and completable
 * is set only by setCompletable. The other fields stay null until code outside this class assigns
 * them. They must be filled before AdditionalUserDataManager is built, because its constructor
 * reads four of them at once.
 */
package it.mediaset.lab.sdk.internal.auth;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.operators.mixed.CompletableAndThenObservable;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.internal.operators.single.SingleDelayWithCompletable;
import io.reactivex.subjects.CompletableSubject;

public class AuthHelpersProviderImpl implements AuthHelpersProvider {
        public final Observable events;
        public SingleDefer deferredState;
        public SingleDelayWithCompletable tokenSingle;
        public SingleDelayWithCompletable userDataSingle;
        public SharedPrefsTokenStateStorage tokenStateStorage;
        public SharedPrefsUserDataStorage userDataStorage;
        public Single optionalSingle;
        public CompletableAndThenObservable personaEventsObservable;

        @Override
        public final void setCompletable(CompletableSubject completableSubject) {
                // AuthUserInfoManager calls this before creating AdditionalUserDataManager, which
                // chains on the stored subject through getCompletable.
                completable = completableSubject;
        }

        /**
         * Null until setCompletable runs; getCompletable returns it typed as a plain Completable.
         */
        public CompletableSubject completable;
        public AuthHelpersProviderImpl(Observable events) {
                this.events = events;
        }

        @Override
        public final Completable getCompletable() {
                return completable;
        }

        @Override
        public final UserStateStorage getUserDataStorage() {
                return userDataStorage;
        }

        @Override
        public final Single getUserDataSingle() {
                return userDataSingle;
        }

        @Override
        public final UserStateStorage getTokenStateStorage() {
                return tokenStateStorage;
        }

        @Override
        public final Observable getEvents() {
                return events;
        }

        @Override
        public final Single getTokenSingle() {
                return tokenSingle;
        }

        @Override
        public final Single getDeferredState() {
                return deferredState;
        }

        @Override
                public final Single getOptionalSingle() {
                return optionalSingle;
        }

        @Override
        public final Observable personaEvents() {
                return personaEventsObservable;
        }
}
