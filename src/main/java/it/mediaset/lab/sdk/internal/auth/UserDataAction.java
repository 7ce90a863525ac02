/*
 * Actions for the auth flow, with kind choosing the work: starting a background consumer of
 * user-data changes, completing a given CompletableSubject, completing the manager's pending
 * completion, or erasing stored user data.
 */
package it.mediaset.lab.sdk.internal.auth;

import android.content.Context;

import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.CompletableSubject;

import it.mediaset.lab.sdk.internal.Functions;

import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

public final class UserDataAction implements Action {
    public final int kind;
    public final Object target;

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.kind) {
            case 0:
                AdditionalUserDataManager additionalUserDataManager = (AdditionalUserDataManager) this.target;
                // Each value differing from the previous one is handled on the io scheduler by
                // UserDataFunction kind 1; an error goes to AnalyticsCallbacks kind 14 and ends
                // this subscription.
                additionalUserDataManager.userDataSubject.observeOn(Schedulers.io()).distinctUntilChanged().flatMapCompletable(new UserDataFunction(additionalUserDataManager, 1)).subscribe(Functions.EMPTY_ACTION, new AnalyticsCallbacks(14));
                return;
            case 1:
                ((CompletableSubject) this.target).onComplete();
                return;
            case 2:
                AuthUserInfoManager authUserInfoManager = (AuthUserInfoManager) this.target;
                CompletableSubject completableSubject = authUserInfoManager.completion;
                // Completes only a pending completion, so running this twice or before one exists
                // does nothing.
                if (completableSubject != null && !completableSubject.hasComplete()) {
                    authUserInfoManager.completion.onComplete();
                    return;
                }
                return;
            default:
                EncryptedDataStorage encryptedDataStorage = (SharedPrefsUserDataStorage) this.target;
                // Removes the cached synthetic user info and its timestamp, then the segmentation
                // entry in a separate preferences file; apply writes asynchronously.
                encryptedDataStorage.getPreferences().edit().remove("syntheticUserInfo").remove("syntheticUserInfoTimestamp").apply();
                encryptedDataStorage.context.getSharedPreferences("rti-lab-login-kit", Context.MODE_PRIVATE).edit().remove("segmentation").apply();
                return;
        }
    }

    public UserDataAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
