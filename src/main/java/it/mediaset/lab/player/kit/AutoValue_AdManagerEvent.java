/*
 * Immutable value holder behind AdManagerEvent. It holds an event type string, optional ad data, a
 * last-preroll flag and an optional error, all set once in the constructor and read through four
 * accessors. equals and hashCode use all four values. equals accepts any AdManagerEvent and
 * compares through its accessors, so two events with the same values are equal whatever their
 * class.
 */
package it.mediaset.lab.player.kit;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.analytics.AnalyticsVideoAdData;

final class AutoValue_AdManagerEvent extends AdManagerEvent {
    public final AnalyticsVideoAdData analyticsVideoAdData;
    public final AdManagerEvent.AdManagerErrorException adManagerError;
    public final boolean isLastPrerollsInstance;
    public final String event;

    /**
     * event must be non-null, because equals and hashCode call methods on it; adData and error may
     * be null.
     */
    public AutoValue_AdManagerEvent(String event, @Nullable AnalyticsVideoAdData analyticsVideoAdData, boolean isLastPrerollsInstance, @Nullable AdManagerEvent.AdManagerErrorException adManagerError) {
        this.event = event;
        this.analyticsVideoAdData = analyticsVideoAdData;
        this.isLastPrerollsInstance = isLastPrerollsInstance;
        this.adManagerError = adManagerError;
    }

    @Override // it.mediaset.lab.player.kit.AdManagerEvent
    public final String type() {
        return this.event;
    }

    @Override // it.mediaset.lab.player.kit.AdManagerEvent
    @Nullable
    public final AnalyticsVideoAdData adData() {
        return this.analyticsVideoAdData;
    }

    @Override // it.mediaset.lab.player.kit.AdManagerEvent
    public final boolean isLastPrerollsInstance() {
        return this.isLastPrerollsInstance;
    }

    @Override // it.mediaset.lab.player.kit.AdManagerEvent
    @Nullable
    public final AdManagerEvent.AdManagerErrorException error() {
        return this.adManagerError;
    }

    @Override
    public final String toString() {
        return "AdManagerEvent{event=" + this.event + ", analyticsVideoAdData=" + this.analyticsVideoAdData + ", isLastPrerollsInstance=" + this.isLastPrerollsInstance + ", adManagerError=" + this.adManagerError + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AdManagerEvent) {
            AdManagerEvent adManagerEvent = (AdManagerEvent) obj;
            // Checks the type first, then ad data, the flag and the error. A null ad data or error
            // matches only a null on the other side.
            if (this.event.equals(adManagerEvent.type())) {
                AnalyticsVideoAdData analyticsVideoAdData = this.analyticsVideoAdData;
                if ((analyticsVideoAdData == null ? adManagerEvent.adData() == null : analyticsVideoAdData.equals(adManagerEvent.adData())) && this.isLastPrerollsInstance == adManagerEvent.isLastPrerollsInstance()) {
                    AdManagerEvent.AdManagerErrorException adManagerErrorException = this.adManagerError;
                    if (adManagerErrorException == null ? adManagerEvent.error() == null : adManagerErrorException.equals(adManagerEvent.error())) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one value and multiplies by 1000003, in the same field order as
        // equals, so equal events get equal hashes.
        int hashCode = (this.event.hashCode() ^ 1000003) * 1000003;
        AnalyticsVideoAdData analyticsVideoAdData = this.analyticsVideoAdData;
        // A null part adds 0. The flag adds 1231 when true and 1237 when false, the same values
        // Boolean.hashCode uses.
        int hashCode2 = ((hashCode ^ (analyticsVideoAdData == null ? 0 : analyticsVideoAdData.hashCode())) * 1000003 ^ (this.isLastPrerollsInstance ? 1231 : 1237)) * 1000003;
        AdManagerEvent.AdManagerErrorException adManagerErrorException = this.adManagerError;
        return hashCode2 ^ (adManagerErrorException != null ? adManagerErrorException.hashCode() : 0);
    }
}
