/*
 * Immutable value class behind Feeds that holds four required feed strings (stations, series,
 * seasons, programs) and gives them value-based equality, hashing and a readable toString. It also
 * supplies the Builder that Feeds.builder() returns. The Builder's setters reject null at once,
 * and build() checks that every property was set before calling the private constructor. So an
 * instance made through the builder never holds a null field, which equals and hashCode rely on
 * when they dereference fields without null checks.
 */
package it.mediaset.lab.ovp.kit.config;

import it.mediaset.lab.sdk.internal.annotation.Required;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@SuppressWarnings("auto")
@StrictClass
final class AutoValue_Feeds extends Feeds {

    @Required
    private final String stations;
    @Required
    private final String series;
    @Required
    private final String seasons;
    @Required
    private final String programs;

    /**
     * Private, so instances come only from Builder.build(), which has already checked that all
     * four arguments are non-null.
     */
    private AutoValue_Feeds(String stations, String series, String seasons, String programs) {
        this.stations = stations;
        this.series = series;
        this.seasons = seasons;
        this.programs = programs;
    }

    @Override
    @Required
    public String stations() {
        return stations;
    }

    @Override
    @Required
    public String series() {
        return series;
    }

    @Override
    @Required
    public String seasons() {
        return seasons;
    }

    @Override
    @Required
    public String programs() {
        return programs;
    }

    @Override
    public String toString() {
        return "Feeds{"
                + "stations=" + stations
                + ", series=" + series
                + ", seasons=" + seasons
                + ", programs=" + programs
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Feeds) {
            Feeds that = (Feeds) o;
            return (this.stations.equals(that.stations()))
                    && (this.series.equals(that.series()))
                    && (this.seasons.equals(that.seasons()))
                    && (this.programs.equals(that.programs()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and then XORs in each field in declaration order, with int
        // overflow wrapping. Starting from 1, the first step gives 1000003, which is XORed with
        // stations.hashCode() before the next multiply. Because order matters, swapping two field
        // values changes the hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= stations.hashCode();
        h$ *= 1000003;
        h$ ^= series.hashCode();
        h$ *= 1000003;
        h$ ^= seasons.hashCode();
        h$ *= 1000003;
        h$ ^= programs.hashCode();
        return h$;
    }

    public static final class Builder extends Feeds.Builder {

        private String stations;
        private String series;
        private String seasons;
        private String programs;

        @Override
        public Feeds build() {
            // Collects the name of every unset property so one exception reports all of them; with
            // only stations and programs set, the message is "Missing required properties: series
            // seasons". Since the setters refuse null, a null field here means its setter was
            // never called.
            String missing = "";
            if (stations == null) {
                missing += " stations";
            }
            if (series == null) {
                missing += " series";
            }
            if (seasons == null) {
                missing += " seasons";
            }
            if (programs == null) {
                missing += " programs";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_Feeds(stations, series, seasons, programs);
        }

        @Override
        public Feeds.Builder programs(String programs) {
            // Null is refused here instead of being left for build(), so the exception points at
            // the caller that passed it; the builder is returned for chaining.
            if (programs == null) {
                throw new NullPointerException("Null programs");
            }
            this.programs = programs;
            return this;
        }

        @Override
        public Feeds.Builder seasons(String seasons) {
            if (seasons == null) {
                throw new NullPointerException("Null seasons");
            }
            this.seasons = seasons;
            return this;
        }

        @Override
        public Feeds.Builder series(String series) {
            if (series == null) {
                throw new NullPointerException("Null series");
            }
            this.series = series;
            return this;
        }

        @Override
        public Feeds.Builder stations(String stations) {
            if (stations == null) {
                throw new NullPointerException("Null stations");
            }
            this.stations = stations;
            return this;
        }
    }
}
