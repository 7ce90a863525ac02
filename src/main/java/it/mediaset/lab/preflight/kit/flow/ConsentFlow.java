/*
 * Flow that works through a ConsentHandler rather than permissions: checkStatus maps
 * shouldAskConsent through SdkCallbackDispatcher(15), and requestAccess shows the consent prompt,
 * then waits for the SDK's consent info to emit again. prepare has nothing to load and completes
 * at once.
 */
package it.mediaset.lab.preflight.kit.flow;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import it.mediaset.lab.preflight.kit.PreflightView;
import it.mediaset.lab.preflight.kit.internal.FlowEvent;
import it.mediaset.lab.sdk.ConsentHandler;
import it.mediaset.lab.sdk.RTILabSDK;
import it.mediaset.lab.widget.kit.internal.SdkCallbackDispatcher;

import app.thirdparty.EventFunction;

public class ConsentFlow extends BaseFlow {

    public final ConsentHandler consentHandler;

    public ConsentFlow(FragmentActivity activity,
                String flowId,
                PreflightView view,
                ConsentHandler consentHandler) {
        super(activity, flowId, view);

        this.consentHandler = consentHandler;
    }

    @Override
    public final Completable prepare() {
        return Completable.complete();
    }

    @Override
    public final Single<Boolean> checkStatus() {
        return consentHandler
                .shouldAskConsent()
                .map((Function) new SdkCallbackDispatcher(15));
    }

    @Override
    public final Single<FlowEvent> requestAccess() {
        // andThen subscribes to consentInfoObservable only after doAskConsent completes; skip(1)
        // drops the first item of that subscription, firstOrError takes the next one or fails if
        // the stream ends first, and EventFunction(this, 21) sees it before
        // SdkCallbackDispatcher(16) maps it to the result.
        return consentHandler
                .doAskConsent(activity)
                .andThen(RTILabSDK.getRTILabContext().consentInfoObservable
                .skip(1L)
                .firstOrError()
                .doOnSuccess(new EventFunction(this, 21))
                .map((Function) new SdkCallbackDispatcher(16))
        );
    }

}
