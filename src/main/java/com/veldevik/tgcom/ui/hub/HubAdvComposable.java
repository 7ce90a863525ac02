package com.veldevik.tgcom.ui.hub;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import com.veldevik.tgcom.ui.main.MainResultMapper;
import com.veldevik.tgcom.ui.uikit.factories.AdContainerAttacher;
import com.veldevik.tgcom.ui.uikit.factories.TgComAdvItemViewModelFactory;
import com.veldevik.tgcom.ui.uikit.factories.TgComAdvItemViewModelFactory$createAdvView$lambda$2$$inlined$collectAsState$1;
import com.veldevik.tgcom.ui.uikit.factories.WebViewClickAdapter;
import com.veldevik.tgcom.vo.TGComAdvDataBundle;
import com.fentario.OBSDK.Compose.OBComposeWidget;
import com.fentario.OBSDK.SFWebView.SFWebViewWidget;

import it.mediaset.rtiuikitcore.helper.AdditionalInfoHelper;
import it.mediaset.rtiuikitcore.helper.LocalAdditionalInfoHelper;
import it.mediaset.rtiuikitcore.type.PageType;
import it.mediaset.rtiuikitcore.view.host.PageHost;
import it.mediaset.rtiuikitcore.view.lazylist.PageHostLazyListImpl;
import it.mediaset.rtiuikitcore.view.recyclerview.PageHostRecyclerViewImpl;
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView;

import java.util.Date;

import kotlin.Function;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Two composables share this class: kind 0 draws the hub content, kind 1 draws an advertising
 * widget for a page. Fields are typed Object because each kind stores different types in them.
 */
public final class HubAdvComposable implements Function2 {
    public final Object bundle;
    public final Object context;
    public final Object flow;
    public final Function gridCallback;
    public final Object host;
    public final int kind;
    public final Modifier modifier;
    public final String pageId;

    /**
     * The trailing int is unused; this constructor always sets kind 0 and packs the date, page
     * type and callbacks into the shared fields.
     */
    public HubAdvComposable(Modifier modifier, String pageId, PageType pageType, Date date, Function1 function1, Function0 function0, Function1 function12, int i) {
        this.kind = 0;
        this.modifier = modifier;
        this.pageId = pageId;
        this.host = pageType;
        this.flow = date;
        this.bundle = function1;
        this.gridCallback = function0;
        this.context = function12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int iIntValue;
        CoroutineScope coroutineScopeD;
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                PageType pageType = (PageType) this.host;
                Date date = (Date) this.flow;
                Function1 function1 = (Function1) this.bundle;
                Function0 function0 = (Function0) this.gridCallback;
                Function1 function12 = (Function1) this.context;
                ((Integer) obj2).intValue();
                // The changed-flags from the caller are dropped and a fresh value built from 7 is
                // forwarded.
                int iA = RecomposeScopeImplKt.a(7);
                HubFragmentKt.HubContent(this.modifier, this.pageId, pageType, date, function1, function0, function12, composer, iA);
                break;
            default:
                PageHost pageHost = (PageHost) this.host;
                MutableStateFlow mutableStateFlow = (MutableStateFlow) this.flow;
                TGComAdvDataBundle tGComAdvDataBundle = (TGComAdvDataBundle) this.bundle;
                Context context = (Context) this.context;
                androidx.compose.foundation.lazy.grid.d contextCallbackAdapter = (androidx.compose.foundation.lazy.grid.d) this.gridCallback;
                Composer composer2 = (Composer) obj;
                iIntValue = ((Integer) obj2).intValue();
                int defaultValue = TgComAdvItemViewModelFactory.defaultValue;
                // Skips the whole widget setup when nothing changed and skipping is allowed.
                if (composer2.p(iIntValue & 1, (iIntValue & 3) != 2)) {
                    Density density = (Density) composer2.k(CompositionLocalsKt.h);
                    LocalAdditionalInfoHelper localInfoHelper = pageHost.getLocalInfoHelper();
                    Dp dp = new Dp(10);
                    // Changed-flags for the size request below: bits from the helper's stability
                    // shifted into place, with 0x30 marking the second argument as unchanged.
                    int i4 = LocalAdditionalInfoHelper.$stable << 9 | 0x30;
                    Object objScope = composer2.x();
                    Composer$Companion$Empty$1 empty = Composer.Companion.a;
                    // The coroutine scope is created once and stored, so collection is not
                    // restarted on each recomposition.
                    if (objScope == empty) {
                        objScope = EffectsKt.h(EmptyCoroutineContext.INSTANCE, composer2);
                        composer2.q(objScope);
                    }
                    coroutineScopeD = (CoroutineScope) objScope;
                    String str = this.pageId;
                    // The page id counts as changed when the flags say so, or when they are
                    // uncertain and the composer sees a new value.
                    int i5 = (i4 & 0xe ^ 6) > 4 && composer2.L(str) || (i4 & 6) == 4 ? 1 : 0;
                    int i6 = ((i4 & 0x70 ^ 0x30) > 32 && composer2.L(dp) ? 1 : 0) | i5;
                    Object objX = composer2.x();
                    // The size state flow is rebuilt only when the page id or the 10 dp value
                    // changes, or on first composition.
                    if (i6 != 0 || objX == empty) {
                        objX = SnapshotStateKt.e(new TgComAdvItemViewModelFactory$createAdvView$lambda$2$$inlined$collectAsState$1(localInfoHelper, coroutineScopeD, str, dp, density));
                        composer2.q(objX);
                    }
                    // Height state starts from the current value of the collected flow and follows
                    // later emissions.
                    State stateB = SnapshotStateKt.b(AdditionalInfoHelper._access$collectAsState$lambda_7((State) objX), composer2);
                    Object objX2 = composer2.x();
                    // The widget is created only once per composition slot, so a later change of
                    // host, bundle or context does not rebuild it.
                    if (objX2 == empty) {
                        // The widget type follows the host: a recycler host gets a scroll-linked
                        // web widget, a lazy-list host a compose widget bound to its list state,
                        // any other host a plain web widget.
                        if (pageHost instanceof PageHostRecyclerViewImpl) {
                            Object companion = SFWebViewWidget.I;
                            PageRecyclerView prv = ((PageHostRecyclerViewImpl) pageHost).getPrv();
                            String pageUrl = tGComAdvDataBundle.pageUrl;
                            String str2 = tGComAdvDataBundle.outBrainWidgetId;
                            int i7 = tGComAdvDataBundle.index;
                            String str3 = tGComAdvDataBundle.outBrainInstallationKey;
                            WebViewClickAdapter webViewClickAdapter = new WebViewClickAdapter(contextCallbackAdapter, 0);
                            Context context2 = prv.getContext();
                            SFWebViewWidget sFWebViewWidget = new SFWebViewWidget(context2, pageUrl, str2, i7, str3, webViewClickAdapter);
                            // The recycler view forwards scroll changes to the widget.
                            sFWebViewWidget.setOnScrollChangedListener(prv);
                            objX2 = sFWebViewWidget;
                        } else if (pageHost instanceof PageHostLazyListImpl) {
                            String pageUrl2 = tGComAdvDataBundle.pageUrl;
                            String str4 = tGComAdvDataBundle.outBrainWidgetId;
                            String str5 = tGComAdvDataBundle.outBrainInstallationKey;
                            LazyListState lazyListState = ((PageHostLazyListImpl) pageHost).getLazyListState();
                            WebViewClickAdapter webViewClickAdapter2 = new WebViewClickAdapter(contextCallbackAdapter, 1);
                            objX2 = new OBComposeWidget(context, pageUrl2, str4, str5, webViewClickAdapter2, lazyListState);
                        } else {
                            Object companion2 = SFWebViewWidget.I;
                            String pageUrl3 = tGComAdvDataBundle.pageUrl;
                            String str6 = tGComAdvDataBundle.outBrainWidgetId;
                            int i8 = tGComAdvDataBundle.index;
                            String str7 = tGComAdvDataBundle.outBrainInstallationKey;
                            WebViewClickAdapter webViewClickAdapter3 = new WebViewClickAdapter(contextCallbackAdapter, 2);
                            objX2 = new SFWebViewWidget(context, pageUrl3, str6, i8, str7, webViewClickAdapter3);
                        }
                        composer2.q(objX2);
                    }
                    // Every branch is treated as a web widget here; a compose widget that is not
                    // one makes this cast throw.
                    SFWebViewWidget sFWebViewWidget2 = (SFWebViewWidget) objX2;
                    // The effect callback is rebuilt if either the state flow or the widget
                    // instance changes.
                    boolean z = composer2.z(mutableStateFlow) | composer2.z(sFWebViewWidget2);
                    Object objX3 = composer2.x();
                    if (z || objX3 == empty) {
                        objX3 = new androidx.compose.foundation.lazy.grid.d(21, mutableStateFlow, sFWebViewWidget2);
                        composer2.q(objX3);
                    }
                    // Registers a disposable effect keyed on the widget, re-run only when the
                    // widget changes.
                    EffectsKt.b(sFWebViewWidget2, (Function1) objX3, composer2);
                    float fValue2 = ((Dp) stateB.getValue()).a;
                    // Height comes from the collected Dp state, so the widget area tracks size
                    // updates from the helper.
                    Modifier modifierRequiredHeight = SizeKt.h(this.modifier, fValue2, 0.0F, 2);
                    // The positioning callback depends on both the host and the page id, so a
                    // change in either replaces it.
                    boolean z1 = composer2.z(pageHost) | composer2.L(str);
                    Object objX4 = composer2.x();
                    if (z1 || objX4 == empty) {
                        objX4 = new androidx.compose.foundation.lazy.grid.d(22, pageHost, str);
                        composer2.q(objX4);
                    }
                    Modifier modifierA = OnGloballyPositionedModifierKt.a(modifierRequiredHeight, (Function1) objX4);
                    Object objX5 = composer2.x();
                    // The view factory is created once and reused for every recomposition.
                    if (objX5 == empty) {
                        objX5 = new MainResultMapper(22);
                        composer2.q(objX5);
                    }
                    Function1 function13 = (Function1) objX5;
                    boolean z2 = composer2.z(sFWebViewWidget2);
                    Object objX6 = composer2.x();
                    if (z2 || objX6 == empty) {
                        // The update callback attaches the same widget instance; rebuilt only when
                        // that instance changes.
                        objX6 = new AdContainerAttacher(sFWebViewWidget2, 0);
                        composer2.q(objX6);
                    }
                    AndroidView_androidKt.a(function13, modifierA, (Function1) objX6, composer2, 6, 0);
                } else {
                    composer2.E();
                }
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Constructor for the advertising kind; always sets kind 1.
     */
    public HubAdvComposable(PageHost pageHost, String pageId, MutableStateFlow mutableStateFlow, Modifier modifier, TGComAdvDataBundle tGComAdvDataBundle, Context context, androidx.compose.foundation.lazy.grid.d contextCallbackAdapter) {
        this.kind = 1;
        this.host = pageHost;
        this.pageId = pageId;
        this.flow = mutableStateFlow;
        this.modifier = modifier;
        this.bundle = tGComAdvDataBundle;
        this.context = context;
        this.gridCallback = contextCallbackAdapter;
    }
}
