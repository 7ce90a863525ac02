// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdRequest (play-services-ads 20+; the
// served ads-lite 19.0.1 predates it). Holds what the builder was given; no ad server is asked.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdManagerAdRequest {
    private final Bundle customTargeting;
    private final Set<String> keywords;
    private final Set<String> categoryExclusions;
    private final String contentUrl;
    private final String publisherProvidedId;

    /**
     * Only targeting, keywords, exclusions, content URL and publisher ID reach the request. The
     * extras bundles, request agent, HTTP timeout and neighboring URLs stay in the builder, and
     * the library's getNetworkExtrasBundle has no counterpart here.
     */
    private AdManagerAdRequest(Builder builder) {
        customTargeting = builder.customTargeting;
        keywords = builder.keywords;
        categoryExclusions = builder.categoryExclusions;
        contentUrl = builder.contentUrl;
        publisherProvidedId = builder.publisherProvidedId;
    }

    public Bundle getCustomTargeting() {
        return customTargeting;
    }

    public Set<String> getKeywords() {
        return keywords;
    }

    public Set<String> getCategoryExclusions() {
        return categoryExclusions;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getPublisherProvidedId() {
        return publisherProvidedId;
    }

    public static class Builder {
        final Bundle customTargeting = new Bundle();
        final Set<String> keywords = new LinkedHashSet<>();
        final Set<String> categoryExclusions = new LinkedHashSet<>();
        final Map<Class<?>, Bundle> extras = new HashMap<>();
        String contentUrl;
        String publisherProvidedId;
        String requestAgent;
        int httpTimeoutMillis;
        List<String> neighboringContentUrls = new ArrayList<>();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public Builder addCustomTargeting(String key, List<String> values) {
            if (values != null) {
                customTargeting.putString(key, String.join(",", values));
            }
            return this;
        }

        public Builder addCategoryExclusion(String categoryExclusion) {
            categoryExclusions.add(categoryExclusion);
            return this;
        }

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        @Deprecated
        public Builder addCustomEventExtrasBundle(Class<? extends CustomEvent> adapterClass, Bundle customEventExtras) {
            extras.put(adapterClass, customEventExtras);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<? extends MediationExtrasReceiver> adapterClass, Bundle networkExtras) {
            extras.put(adapterClass, networkExtras);
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setHttpTimeoutMillis(int httpTimeoutMillis) {
            this.httpTimeoutMillis = httpTimeoutMillis;
            return this;
        }

        public Builder setNeighboringContentUrls(List<String> neighboringContentUrls) {
            this.neighboringContentUrls = new ArrayList<>(neighboringContentUrls);
            return this;
        }

        public Builder setPublisherProvidedId(String publisherProvidedId) {
            this.publisherProvidedId = publisherProvidedId;
            return this;
        }

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
