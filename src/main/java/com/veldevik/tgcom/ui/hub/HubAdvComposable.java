/*
 * Composable body for two hub uses, selected by kind, which each constructor sets. Kind 0 forwards
 * its stored arguments to HubFragmentKt.HubContent. Kind 1 hosts an SFWebViewWidget or
 * OBComposeWidget in an Android view, and its height value is read from a state collected over the
 * page's LocalAdditionalInfoHelper. The Object-typed fields hold different types per kind and
 * invoke casts them back, so each field must hold what its constructor stored. In kind 1, the
 * scope, widget, callbacks and size state are kept in composer slots and rebuilt only on the first
 * pass or when their inputs compare as changed.
 */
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

public final class HubAdvComposable implements Function2 {
    /**
     * Field types by kind: host is PageType (0) or PageHost (1); flow is Date or MutableStateFlow;
     * bundle is Function1 or TGComAdvDataBundle; context is Function1 or Context; gridCallback is
     * Function0 or the grid d object.
     */
    public final Object bundle;
    public final Object context;
    public final Object flow;
    public final Function gridCallback;
    public final Object host;
    public final int kind;
    public final Modifier modifier;
    public final String pageId;

    /**
     * Kind 0 constructor. Its PageType, Date and three callbacks go into the shared fields and are
     * cast back in the same order before HubContent is called.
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
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed;
        CoroutineScope coroutineScope;
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                PageType pageType = (PageType) this.host;
                Date date = (Date) this.flow;
                Function1 function1 = (Function1) this.bundle;
                Function0 function0 = (Function0) this.gridCallback;
                Function1 function12 = (Function1) this.context;
                ((Integer) changedArg).intValue();
                // The incoming changed value is unboxed but discarded. HubContent receives flags
                // from RecomposeScopeImplKt.a(7) instead.
                int changedFlags = RecomposeScopeImplKt.a(7);
                HubFragmentKt.HubContent(this.modifier, this.pageId, pageType, date, function1, function0, function12, composer, changedFlags);
                break;
            default:
                PageHost pageHost = (PageHost) this.host;
                MutableStateFlow mutableStateFlow = (MutableStateFlow) this.flow;
                TGComAdvDataBundle tGComAdvDataBundle = (TGComAdvDataBundle) this.bundle;
                Context context = (Context) this.context;
                androidx.compose.foundation.lazy.grid.d contextCallbackAdapter = (androidx.compose.foundation.lazy.grid.d) this.gridCallback;
                changed = ((Integer) changedArg).intValue();
                int defaultValue = TgComAdvItemViewModelFactory.defaultValue;
                // All kind 1 work runs only when composer.p accepts the flags; otherwise
                // composer.E is called and nothing is built. For example, changed = 2 passes false
                // as the second argument, and changed = 3 passes true.
                if (composer.p(changed & 1, (changed & 3) != 2)) {
                    Density density = (Density) composer.k(CompositionLocalsKt.h);
                    LocalAdditionalInfoHelper localInfoHelper = pageHost.getLocalInfoHelper();
                    Dp dp = new Dp(10);
                    int sizeFlags = LocalAdditionalInfoHelper.$stable << 9 | 0x30;
                    Object objScope = composer.x();
                    Composer$Companion$Empty$1 empty = Composer.Companion.a;
                    // The scope from EffectsKt.h is created only when the slot holds the
                    // Composer.Companion.a sentinel and is reused afterwards, so the collector
                    // built below always gets the same scope.
                    if (objScope == empty) {
                        objScope = EffectsKt.h(EmptyCoroutineContext.INSTANCE, composer);
                        composer.q(objScope);
                    }
                    coroutineScope = (CoroutineScope) objScope;
                    String pageId = this.pageId;
                    // Worked value: sizeFlags is 0x30 plus bits from 9 upward, so sizeFlags & 0xe
                    // is 0, and 0 ^ 6 = 6 > 4. That leaves composer.L(pageId) to decide the flag,
                    // while the fallback (sizeFlags & 6) == 4 reduces to 0 == 4, which is false.
                    int pageIdChanged = (sizeFlags & 0xe ^ 6) > 4 && composer.L(pageId) || (sizeFlags & 6) == 4 ? 1 : 0;
                    // (sizeFlags & 0x70) ^ 0x30 is 0x30 ^ 0x30 = 0, which is not above 32. So &&
                    // skips composer.L(dp), and sizeInputsChanged always equals pageIdChanged.
                    int sizeInputsChanged = ((sizeFlags & 0x70 ^ 0x30) > 32 && composer.L(dp) ? 1 : 0) | pageIdChanged;
                    Object sizeState = composer.x();
                    // The collector over localInfoHelper, scope, pageId, the 10 dp value and
                    // density is rebuilt on the first pass or when pageId compares as changed. Its
                    // state is what heightState is derived from.
                    if (sizeInputsChanged != 0 || sizeState == empty) {
                        sizeState = SnapshotStateKt.e(new TgComAdvItemViewModelFactory$createAdvView$lambda$2$$inlined$collectAsState$1(localInfoHelper, coroutineScope, pageId, dp, density));
                        composer.q(sizeState);
                    }
                    State heightState = SnapshotStateKt.b(AdditionalInfoHelper._access$collectAsState$lambda_7((State) sizeState), composer);
                    Object widgetSlot = composer.x();
                    // The widget is built only when its slot is empty, so the host type is
                    // examined once. A later change of host or data bundle does not replace the
                    // widget.
                    if (widgetSlot == empty) {
                        // Recycler-view hosts get an SFWebViewWidget built on the recycler's own
                        // context, with the bundle index and adapter mode 0. The recycler is also
                        // registered as the widget's scroll-change listener.
                        if (pageHost instanceof PageHostRecyclerViewImpl) {
                            Object companion = SFWebViewWidget.I;
                            PageRecyclerView prv = ((PageHostRecyclerViewImpl) pageHost).getPrv();
                            String pageUrl = tGComAdvDataBundle.pageUrl;
                            String widgetId = tGComAdvDataBundle.outBrainWidgetId;
                            int index = tGComAdvDataBundle.index;
                            String installationKey = tGComAdvDataBundle.outBrainInstallationKey;
                            WebViewClickAdapter webViewClickAdapter = new WebViewClickAdapter(contextCallbackAdapter, 0);
                            Context recyclerContext = prv.getContext();
                            SFWebViewWidget sFWebViewWidget = new SFWebViewWidget(recyclerContext, pageUrl, widgetId, index, installationKey, webViewClickAdapter);
                            sFWebViewWidget.setOnScrollChangedListener(prv);
                            widgetSlot = sFWebViewWidget;
                        } else if (pageHost instanceof PageHostLazyListImpl) {
                            String pageUrl = tGComAdvDataBundle.pageUrl;
                            String widgetId = tGComAdvDataBundle.outBrainWidgetId;
                            String installationKey = tGComAdvDataBundle.outBrainInstallationKey;
                            LazyListState lazyListState = ((PageHostLazyListImpl) pageHost).getLazyListState();
                            WebViewClickAdapter webViewClickAdapter = new WebViewClickAdapter(contextCallbackAdapter, 1);
                            widgetSlot = new OBComposeWidget(context, pageUrl, widgetId, installationKey, webViewClickAdapter, lazyListState);
                        } else {
                            Object companion = SFWebViewWidget.I;
                            String pageUrl = tGComAdvDataBundle.pageUrl;
                            String widgetId = tGComAdvDataBundle.outBrainWidgetId;
                            int index = tGComAdvDataBundle.index;
                            String installationKey = tGComAdvDataBundle.outBrainInstallationKey;
                            WebViewClickAdapter webViewClickAdapter = new WebViewClickAdapter(contextCallbackAdapter, 2);
                            widgetSlot = new SFWebViewWidget(context, pageUrl, widgetId, index, installationKey, webViewClickAdapter);
                        }
                        composer.q(widgetSlot);
                    }
                    SFWebViewWidget webWidget = (SFWebViewWidget) widgetSlot;
                    // The non-short-circuit | makes both composer.z calls run on every pass, so
                    // the sequence of composer calls does not depend on which input changed.
                    boolean effectInputsChanged = composer.z(mutableStateFlow) | composer.z(webWidget);
                    Object disposeEffect = composer.x();
                    if (effectInputsChanged || disposeEffect == empty) {
                        disposeEffect = new androidx.compose.foundation.lazy.grid.d(21, mutableStateFlow, webWidget);
                        composer.q(disposeEffect);
                    }
                    // The effect is keyed on webWidget. Its callback is a grid d object built with
                    // code 21 over the state flow and the widget, and it is rebuilt when either
                    // compares as changed.
                    EffectsKt.b(webWidget, (Function1) disposeEffect, composer);
                    // The float held in heightState's current Dp is read on every pass and passed,
                    // with this.modifier, to SizeKt.h.
                    float height = ((Dp) heightState.getValue()).a;
                    Modifier modifierRequiredHeight = SizeKt.h(this.modifier, height, 0.0F, 2);
                    // The positioning callback captures pageHost and pageId. It is rebuilt when
                    // either compares as changed, so it never holds a previous host or id.
                    boolean positionInputsChanged = composer.z(pageHost) | composer.L(pageId);
                    Object positionCallback = composer.x();
                    if (positionInputsChanged || positionCallback == empty) {
                        positionCallback = new androidx.compose.foundation.lazy.grid.d(22, pageHost, pageId);
                        composer.q(positionCallback);
                    }
                    Modifier positionedModifier = OnGloballyPositionedModifierKt.a(modifierRequiredHeight, (Function1) positionCallback);
                    Object viewFactorySlot = composer.x();
                    // The view factory, a MainResultMapper with code 22, captures no inputs and is
                    // created only on the first pass. Of the view callbacks, only the
                    // AdContainerAttacher below captures webWidget.
                    if (viewFactorySlot == empty) {
                        viewFactorySlot = new MainResultMapper(22);
                        composer.q(viewFactorySlot);
                    }
                    Function1 viewFactory = (Function1) viewFactorySlot;
                    boolean widgetChanged = composer.z(webWidget);
                    Object updateCallback = composer.x();
                    if (widgetChanged || updateCallback == empty) {
                        updateCallback = new AdContainerAttacher(webWidget, 0);
                        composer.q(updateCallback);
                    }
                    AndroidView_androidKt.a(viewFactory, positionedModifier, (Function1) updateCallback, composer, 6, 0);
                } else {
                    composer.E();
                }
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 1 constructor. Its parameter order differs from the field order, and
     * contextCallbackAdapter is the object that every WebViewClickAdapter in invoke wraps.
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
