/*
 * Routes values emitted by MainViewModel's reactive streams back into the view model, with classId
 * naming the stream and step. The steps are a push token pair, the bottom menu and profile menu
 * loading, success and error steps, a navigation Uri, and consent info. Each case casts its input
 * to the type that step expects and returns whatever the view model's static helper returns.
 */
package com.veldevik.tgcom.ui.main;

import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import io.reactivex.disposables.Disposable;

import it.mediaset.lab.sdk.RTILabConsentInfo;
import it.mediaset.rtiuikitcore.model.graphql.other.NavBar;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class MainViewModelHandler implements Function1 {
    public final int classId;
    public final MainViewModel viewModel;

    public MainViewModelHandler(MainViewModel mainViewModel, int classId) {
        this.classId = classId;
        this.viewModel = mainViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0: {
                Pair pair = (Pair) obj;
                MainViewModel mainViewModel = this.viewModel;
                // The view model and the pair go into a new MainViewModel$refreshPushToken$1$2$1
                // block, which is handed to BuildersKt.c along with viewModelScope. Work tied to
                // that scope is cancelled when the view model is cleared, and this case itself
                // returns Unit.
                BuildersKt.c(ViewModelKt.getViewModelScope(mainViewModel), null, null,
                        new MainViewModel$refreshPushToken$1$2$1(mainViewModel, pair, null), 3);
                return Unit.INSTANCE;
            }
            case 1:
                // Ids 1 to 4 serve the bottom navigation menu and ids 6 to 8 serve the profile
                // menu. Each case expects what its stream emits: a Disposable on subscribe, a
                // NavBar on success, and a Throwable on error.
                return MainViewModel.setMenuError(this.viewModel, (Throwable) obj);
            case 2:
                return MainViewModel.setMenuLoading(this.viewModel, (Disposable) obj);
            case 3:
                return MainViewModel.setMenuSuccess(this.viewModel, (NavBar) obj);
            case 4:
                return MainViewModel.setMenuErrorState(this.viewModel, (Throwable) obj);
            case 5:
                return MainViewModel.emitOutbrainNavigation(this.viewModel, (Uri) obj);
            case 6:
                return MainViewModel.setProfileMenuLoading(this.viewModel, (Disposable) obj);
            case 7:
                return MainViewModel.setProfileMenuSuccess(this.viewModel, (NavBar) obj);
            case 8:
                return MainViewModel.setProfileMenuError(this.viewModel, (Throwable) obj);
            default:
                // Any id above 8 expects RTILabConsentInfo, and any other input type fails the
                // cast.
                return MainViewModel.applyConsentInfo(this.viewModel, (RTILabConsentInfo) obj);
        }
    }
}
