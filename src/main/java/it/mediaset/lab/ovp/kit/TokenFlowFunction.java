/*
 * Serves as the mapping step of several token-based request flows and as the source of a widget
 * bottom-sheet stream; kind and constructor choose which. Kinds 0 and 1 forward to RTILabOVPKit's
 * generic-request methods. Every other kind that reaches apply runs a SMIL fetch: it checks for a
 * backend token, defers the request, flat-maps it through a fetch step and maps the result with
 * the token state. subscribe ignores kind and casts the fields as the widget constructor stores
 * them.
 */
package it.mediaset.lab.ovp.kit;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Pair;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;

import it.mediaset.lab.player.kit.SmilManager;
import it.mediaset.lab.player.kit.MultiPurposeFunction;
import it.mediaset.lab.player.kit.SmilRequestCallable;
import it.mediaset.lab.player.kit.SmilFetchStep;
import it.mediaset.lab.sdk.NotAuthenticatedException;
import it.mediaset.lab.sdk.internal.auth.TokenState;
import it.mediaset.lab.widget.kit.RTILabWidgetKit;
import it.mediaset.lab.widget.kit.WidgetView;

import java.util.Map;

import retrofit2.Response;

// Token-dependent request steps and a widget subscription, picked by kind.
public final class TokenFlowFunction implements Function, ObservableOnSubscribe {
    public final int kind;
    public final boolean flag;
    public final Object owner;
    public final Object first;
    public final Object second;

    /**
     * Fixes kind 1. The token state goes in first and the string in second, matching how the kind
     * 1 branch casts them.
     */
    public TokenFlowFunction(RTILabOVPKit kit, boolean flag, TokenState tokenState, String value) {
        this.kind = 1;
        this.owner = kit;
        this.flag = flag;
        this.first = tokenState;
        this.second = value;
    }

    /**
     * For kind 0, owner must be a kit and first a Function. The SMIL branch instead needs a
     * SmilManager owner and a Map in first.
     */
    public TokenFlowFunction(Object owner, Object first, boolean flag, String value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.flag = flag;
        this.second = value;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public void subscribe(ObservableEmitter observableEmitter) throws Exception {
        // Hands the bound widget view, context and flag to the widget kit together with the
        // emitter.
        RTILabWidgetKit.emitBottomSheet((RTILabWidgetKit) this.owner, (WidgetView) this.first, (Context) this.second, this.flag, observableEmitter);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return RTILabOVPKit.genericRequestWithTokenState((RTILabOVPKit) this.owner, (Function) this.first, this.flag, (String) this.second, (TokenState) obj);
            case 1:
                return RTILabOVPKit.genericRequestFromResponse((RTILabOVPKit) this.owner, this.flag, (TokenState) this.first, (String) this.second, (Response) obj);
            // Kind 2, and any kind other than 0 and 1, lands here; the input is a Pair of
            // TokenState and String, such as the MappingFunction BiFunction builds.
            default:
                {
                    SmilManager smilManager = (SmilManager) this.owner;
                    Map params = (Map) this.first;
                    String extra = (String) this.second;
                    Pair pair = (Pair) obj;
                    TokenState tokenState = (TokenState) pair.first;
                    String pairValue = (String) pair.second;
                    // A null token state, null token data, or a null or empty backend token all
                    // lead to the error branch, since TextUtils.isEmpty treats null as empty.
                    Single single;
                    // Only fetch when a backend token is available.
                    if (tokenState != null && tokenState.tokenData() != null && !TextUtils.isEmpty(tokenState.tokenData().beToken())) {
                        SmilRequestCallable request = new SmilRequestCallable(smilManager, params, tokenState, pairValue, this.flag);
                        // SingleDefer delays the request until the returned Single is subscribed
                        // and calls the callable anew for each subscriber.
                        SingleDefer defer = new SingleDefer<>(request);
                        // The fetch step receives the bound extra string, with 1 as its kind.
                        SmilFetchStep fetchStep = new SmilFetchStep(smilManager, extra, 1);
                        SingleFlatMap flatMap = new SingleFlatMap<>(defer, fetchStep);
                        // The final map gets the same token state that passed the check, with kind
                        // 2.
                        MultiPurposeFunction mapper = new MultiPurposeFunction(tokenState, 2);
                        single = new SingleMap<>(flatMap, mapper);
                    } else {
                        // Reports the missing token as a failed Single instead of throwing, so
                        // subscribers receive it through onError.
                        single = Single.error(new NotAuthenticatedException());
                    }
                    return single;
                }
        }
    }

    /**
     * Fixes kind 3 for the widget path; only subscribe matches the types stored here, since apply
     * would route kind 3 to the SMIL branch.
     */
    public TokenFlowFunction(RTILabWidgetKit owner, WidgetView widgetView, Context context, boolean flag) {
        this.kind = 3;
        this.owner = owner;
        this.first = widgetView;
        this.second = context;
        this.flag = flag;
    }
}
