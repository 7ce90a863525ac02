/*
 * Either initializes the CMP from a kit config (mode 0) or, for any other mode, returns the kit's
 * setup source, which applies the config through the consent bridge. In mode 0 the target is a
 * bridge. Each config field is copied into a CMP config builder, a color and sizes are added only
 * when their values are usable, and the CMP is then initialized with the bridge's context.
 */
package it.mediaset.lab.consent.kit;

import android.graphics.Color;
import android.text.TextUtils;

import com.gartetro.iab.GartetroCMP;
import com.gartetro.iab.GartetroCMPConfig;

import io.reactivex.internal.operators.completable.CompletableEmpty;

import it.mediaset.lab.sdk.SdkUtils;
import it.mediaset.lab.sdk.internal.Util;

import java.util.concurrent.Callable;

public final class CmpInitCallable implements Callable {
    public final int mode;
    public final Object target;
    public final RTILabConsentKitConfig config;

    public CmpInitCallable(Object target, RTILabConsentKitConfig config, int mode) {
        this.mode = mode;
        this.target = target;
        this.config = config;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            default: {
                return RTILabConsentKit.createSetupSource((RTILabConsentKit)this.target, this.config);
            }
            case 0: 
        }
        // In mode 0 the target must be the concrete bridge, because its context is read below; any
        // other target fails this cast with ClassCastException.
        ConsentBridgeBaseImpl consentBridge = (ConsentBridgeImpl)this.target;
        RTILabConsentKitConfig config = this.config;
        // acceptIfDismissed defaults to true when not configured
        boolean acceptIfDismissed = config.acceptIfDismissed() != null ? config.acceptIfDismissed().booleanValue() : true;
        GartetroCMPConfig.Builder builder = GartetroCMPConfig.builder().gdprEnabled(Util.isTrue(config.gdprEnabled())).siteId(config.siteId()).cookiePolicyId(config.cookiePolicyId()).jsonContent(config.jsonContent()).cssContent(config.cssContent()).googleAds(Util.isTrue(config.googleAds())).applyStyles(Util.isTrue(config.applyStyles())).acceptIfDismissed(acceptIfDismissed).csVersion(config.csVersion()).forceConsent(Util.isTrue(config.forceConsent())).skipNoticeWhenOffline(Util.isTrue(config.skipNotice())).preventDismissWhenLoaded(Util.isTrue(config.preventDismissWhenLoaded())).proxyUrl(config.proxyUrl());
        if (!TextUtils.isEmpty(config.dismissColor())) {
            try {
                // The color is normalized before it is parsed. Color.parseColor throws
                // IllegalArgumentException for text it cannot read, and then the builder gets no
                // dismiss color.
                builder = builder.dismissColor(Color.parseColor(SdkUtils.normalizeColor(config.dismissColor())));
            }
            catch (IllegalArgumentException illegalArgumentException) {
                // an invalid color is ignored
            }
        }
        int size;
        // Each size is set only when its value converts to a positive int, so zero or negative
        // values leave that dimension unset on the builder.
        if ((size = Util.toInt(config.landscapeWidth())) > 0) {
            builder = builder.landscapeWidth(size);
        }
        if ((size = Util.toInt(config.landscapeHeight())) > 0) {
            builder = builder.landscapeHeight(size);
        }
        if ((size = Util.toInt(config.portraitWidth())) > 0) {
            builder = builder.portraitWidth(size);
        }
        if ((size = Util.toInt(config.portraitHeight())) > 0) {
            builder = builder.portraitHeight(size);
        }
        GartetroCMP.initialize(consentBridge.context, builder.build());
        // The CMP is initialized synchronously above, so an empty, already-completed source is
        // returned.
        return CompletableEmpty.INSTANCE;
    }
}
