/*
 * Fetches and parses the SMIL document that describes a stream for one media type. getSMILAsync
 * picks the VOD or LIVE base URL, or publicUrl when no base is set, and adds fixed query
 * parameters plus assetTypes and formats. It sends the request through SdkUtils and OkHttp and
 * hands the response to SmilParser. assetTypes and formats come from MediaSelectorRules: default
 * values first, then overrides from the first rule whose regex matches this client's user agent.
 * Results are computed once per media type and cached in a synchronized map.
 */
package it.mediaset.lab.player.kit.internal;

import android.text.TextUtils;

import io.reactivex.Single;

import it.mediaset.lab.player.kit.MediaType;
import it.mediaset.lab.player.kit.internal.feed.MediaSelectorRules;
import it.mediaset.lab.sdk.SdkUtils;
import it.mediaset.lab.sdk.internal.smil.SmilElement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MediaSelectorClient {

    /**
     * Holds the assetTypes and formats query values for one media type; a null or empty field
     * leaves that parameter off the request.
     */
    static class SelectorParams {

        final String assetTypes;
        final String formats;

        SelectorParams(String assetTypes, String formats) {
            this.assetTypes = assetTypes;
            this.formats = formats;
        }

    }

    private final OkHttpClient client;
    private final String userAgent;
    private final MediaSelectorRules rules;
    private final String smilBaseUrlVod;
    private final String smilBaseUrlLive;

    /**
     * Filled lazily under its own lock by getSelectorParams. rules and userAgent never change for
     * an instance, so an entry stays valid for the client's lifetime.
     */
    private final Map<MediaType, SelectorParams> computedSelectorParams = new HashMap<>();

    MediaSelectorClient(OkHttpClient client, String userAgent, MediaSelectorRules rules, String smilBaseUrlVod, String smilBaseUrlLive) {
        this.client = client;
        this.userAgent = userAgent;
        this.rules = rules;
        this.smilBaseUrlVod = smilBaseUrlVod;
        this.smilBaseUrlLive = smilBaseUrlLive;
    }

    public Single<SmilElement> getSMILAsync(String publicUrl, MediaType type) {
        // Because the work runs inside defer, the URL is built again for each subscription. Any
        // exception thrown while building it reaches the subscriber as an error of the Single.
        return Single.defer(() -> {

            SelectorParams selectorParams = getSelectorParams(type);
            String url = getBaseUrl(type);
            if (TextUtils.isEmpty(url)) {
                url = publicUrl;
            }

            // setQueryParameter replaces any value of the same name already in the URL, so a
            // format or auto value carried by publicUrl is overridden by these fixed values.
            HttpUrl.Builder urlBuilder = HttpUrl.parse(url)
                    .newBuilder()
                    .setQueryParameter("format", "smil")
                    .setQueryParameter("tracking", "true")
                    .setQueryParameter("balance", "true")
                    .setQueryParameter("auto", "true");

            if (!url.equals(publicUrl)) {
                urlBuilder.setQueryParameter("publicUrl", publicUrl);
            }

            if (selectorParams != null) {
                if (!TextUtils.isEmpty(selectorParams.assetTypes)) {
                    urlBuilder.setQueryParameter("assetTypes", selectorParams.assetTypes);
                }

                if (!TextUtils.isEmpty(selectorParams.formats)) {
                    urlBuilder.setQueryParameter("formats", selectorParams.formats);
                }
            }

            Request.Builder requestBuilder = new Request.Builder().url(urlBuilder.build());

            if (!TextUtils.isEmpty(userAgent)) {
                requestBuilder.header("User-Agent", userAgent);
            }

            return SdkUtils.getOkHttpResponseAsync(client, requestBuilder.build())
                    .map(response -> {
                        // The response is closed whether parsing returns or throws, including when
                        // it throws the SmilException for an error ref.
                        try {
                            return SmilParser.parse(response);
                        } finally {
                            response.close();
                        }
                    });
        });
    }

    /**
     * Only VOD and LIVE have configured bases; every other type yields null, so the request goes
     * straight to publicUrl.
     */
    private String getBaseUrl(MediaType type) {

        switch (type) {
            case VOD:
                return smilBaseUrlVod;
            case LIVE:
                return smilBaseUrlLive;
        }

        return null;

    }

    private SelectorParams getSelectorParams(MediaType type) {
        synchronized (computedSelectorParams) {
            SelectorParams params = computedSelectorParams.get(type);
            if (params == null) {
                params = computeSelectorParams(rules, userAgent, type);
                computedSelectorParams.put(type, params);
            }
            return params;
        }
    }

    private static SelectorParams computeSelectorParams(MediaSelectorRules rules, String userAgent, MediaType type) {
        if (rules == null) {
            return null;
        }

        String assetTypes = null;
        String formats = null;

        // Defaults go first; the agent rule then overrides each field only where its own value is
        // non-empty. With default assetTypes A and formats F1, plus an agent value with formats F2
        // and empty assetTypes, the result is A and F2.
        MediaSelectorRules.RuleValue value = findValueWithType(rules.defaultValue, type);
        if (value != null) {
            assetTypes = value.assetTypes;
            formats = value.formats;
        }

        value = findValueWithUserAgentAndType(rules, userAgent, type);
        if (value != null) {
            if (!TextUtils.isEmpty(value.assetTypes)) {
                assetTypes = value.assetTypes;
            }
            if (!TextUtils.isEmpty(value.formats)) {
                formats = value.formats;
            }
        }

        return new SelectorParams(assetTypes, formats);
    }

    private static MediaSelectorRules.RuleValue findValueWithType(List<MediaSelectorRules.RuleValue> values, MediaType type) {
        for (MediaSelectorRules.RuleValue value : values) {
            // The first entry in list order wins. An empty type matches any media type; otherwise
            // the type text only has to contain the enum name, ignoring case, so "vod,live"
            // matches both VOD and LIVE.
            if (TextUtils.isEmpty(value.type) || value.type.toLowerCase().contains(type.name().toLowerCase())) {
                return value;
            }
        }

        return null;
    }

    private static MediaSelectorRules.RuleValue findValueWithUserAgentAndType(MediaSelectorRules rules, String userAgent, MediaType type) {
        if (rules == null || rules.rules == null) {
            return null;
        }

        // Only the first rule whose regex is found anywhere in the user agent counts. If that rule
        // has no value for the type, null is returned and later rules are not tried.
        for (MediaSelectorRules.Rule rule : rules.rules) {
            if (Pattern.compile(rule.agentRegex, Pattern.CASE_INSENSITIVE).matcher(userAgent).find()) {
                return findValueWithType(rule.values, type);
            }
        }

        return null;
    }

}
