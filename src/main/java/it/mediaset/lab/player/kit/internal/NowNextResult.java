/*
 * Gson model of an EPG now/next reply: the listing on air, the one after it, the reply's time
 * string and a raw stations object. CurrentListing and NextListing both extend Listing, which
 * holds the fields they share, and CurrentListing adds restart and recording fields. Each field
 * maps to the JSON key named in its @SerializedName. All fields are final, so an instance does not
 * change once built.
 */
package it.mediaset.lab.player.kit.internal;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.mediaset.lab.sdk.internal.feed.ProgramInfo;

import java.util.List;

/**
 * Internal model to parse raw data of EPG (now/next).
 */
public class NowNextResult {

    @Expose
    @SerializedName("currentListing")
    public final CurrentListing currentListing;
    @Expose
    @SerializedName("nextListing")
    public final NextListing nextListing;
    /**
     * Kept as the string received; nothing here parses it into a time value.
     */
    @Expose
    @SerializedName("time")
    public final String time;
    /**
     * Left as an untyped Gson tree instead of a model class, so none of its keys are checked when
     * the reply is parsed.
     */
    @Expose
    @SerializedName("stations")
    public final JsonObject stations;

    /**
     * When parsing, Gson fills these final fields by reflection. With no no-arg constructor, it
     * does not run this one, which serves code that builds instances directly.
     */
    public NowNextResult(CurrentListing currentListing, NextListing nextListing, String time, JsonObject stations) {
        this.currentListing = currentListing;
        this.nextListing = nextListing;
        this.time = time;
        this.stations = stations;
    }

    @Override
    public String toString() {
        // The nested listings print through their own toString, so the current listing shows only
        // its restart and recording fields.
        return "NowNextResult{" +
                "currentListing=" + currentListing +
                ", nextListing=" + nextListing +
                ", time='" + time + '\'' +
                ", stations=" + stations +
                '}';
    }

    public static class CurrentListing extends Listing {
        @Expose
        @SerializedName("restartUrl")
        public final String restartUrl;
        /**
         * Boxed Long, so a key missing from the JSON leaves null here, and callers must check
         * before unboxing it. The same holds for the two fields below.
         */
        @Expose
        @SerializedName("recordingStartTime")
        public final Long recordingStartTime;
        @Expose
        @SerializedName("recordingEndTime")
        public final Long recordingEndTime;
        @Expose
        @SerializedName("restartOffset")
        public final Long restartOffset;
        @Expose
        @SerializedName("mediasetlisting$epgChannelPool")
        public final String mediasetlisting$epgChannelPool;

        public CurrentListing(String id, String guid, Long startTime, Long endTime, ProgramInfo program,
                              Boolean mediasetlisting$restartAllowed, String mediasetlisting$trafficLight,
                              String restartUrl, String programId, Long recordingStartTime, Long recordingEndTime,
                              Long restartOffset, String mediasetlisting$parentalRating,
                              String mediasetlisting$epgTitle, String mediasetlisting$epgChannelPool,
                              Boolean isSubjectToBlackout, List<String> captionTypes) {
            // Listing's constructor also receives restartUrl and recordingStartTime but assigns
            // neither. The fields holding them are declared in this class and set just below.
            super(id, guid, startTime, endTime, program, mediasetlisting$restartAllowed, mediasetlisting$trafficLight,
                    restartUrl, programId, recordingStartTime, mediasetlisting$parentalRating, mediasetlisting$epgTitle,
                    isSubjectToBlackout, captionTypes);
            this.restartUrl = restartUrl;
            this.recordingStartTime = recordingStartTime;
            this.recordingEndTime = recordingEndTime;
            this.restartOffset = restartOffset;
            this.mediasetlisting$epgChannelPool = mediasetlisting$epgChannelPool;
        }

        @Override
        public String toString() {
            // Prints only the four restart and recording fields. The inherited fields and the
            // channel pool are left out.
            return "CurrentListing{" + "restartUrl='" + restartUrl + '\'' +
                    ", recordingStartTime=" + recordingStartTime +
                    ", recordingEndTime=" + recordingEndTime +
                    ", restartOffset=" + restartOffset +
                    '}';
        }
    }

    /**
     * Adds no fields of its own: the next listing carries only what Listing declares, with no
     * restart or recording data.
     */
    public static class NextListing extends Listing {

        public NextListing(String id, String guid, Long startTime, Long endTime, ProgramInfo program,
                           Boolean mediasetlisting$restartAllowed, String mediasetlisting$trafficLight,
                           String restartUrl, String programId, Long recordingStartTime, String mediasetlisting$parentalRating,
                           String mediasetlisting$epgTitle, Boolean isSubjectToBlackout, List<String> captionTypes) {
            super(id, guid, startTime, endTime, program, mediasetlisting$restartAllowed, mediasetlisting$trafficLight,
                    restartUrl, programId, recordingStartTime, mediasetlisting$parentalRating, mediasetlisting$epgTitle,
                    isSubjectToBlackout, captionTypes);
        }
    }

    /**
     * Abstract, so only the two concrete listings can be created. Every field is a reference or
     * boxed type, so any key absent from the JSON leaves null.
     */
    public static abstract class Listing {

        @Expose
        @SerializedName("id")
        public final String id;
        @Expose
        @SerializedName("guid")
        public final String guid;
        @Expose
        @SerializedName("startTime")
        public final Long startTime;
        @Expose
        @SerializedName("endTime")
        public final Long endTime;
        @Expose
        @SerializedName("program")
        public final ProgramInfo program;
        /**
         * Boxed Boolean with three states: true, false, or null when the key is absent.
         */
        @Expose
        @SerializedName("mediasetlisting$restartAllowed")
        public final Boolean mediasetlisting$restartAllowed;
        @Expose
        @SerializedName("mediasetlisting$trafficLight")
        public final String mediasetlisting$trafficLight;
        @Expose
        @SerializedName("programId")
        public final String programId;
        @Expose
        @SerializedName("mediasetlisting$parentalRating")
        public final String mediasetlisting$parentalRating;
        @Expose
        @SerializedName("mediasetlisting$epgTitle")
        public final String mediasetlisting$epgTitle;
        @Expose
        @SerializedName("isSubjectToBlackout")
        public final Boolean isSubjectToBlackout;
        @Expose
        @SerializedName("captionTypes")
        public final List<String> captionTypes;

        /**
         * The restartUrl and recordingStartTime arguments are not stored by this constructor; only
         * CurrentListing keeps them.
         */
        public Listing(String id, String guid, Long startTime, Long endTime, ProgramInfo program,
                Boolean mediasetlisting$restartAllowed, String mediasetlisting$trafficLight, String restartUrl,
                String programId, Long recordingStartTime, String mediasetlisting$parentalRating,
                String mediasetlisting$epgTitle, Boolean isSubjectToBlackout, List<String> captionTypes) {
            this.id = id;
            this.guid = guid;
            this.startTime = startTime;
            this.endTime = endTime;
            this.program = program;
            this.mediasetlisting$restartAllowed = mediasetlisting$restartAllowed;
            this.mediasetlisting$trafficLight = mediasetlisting$trafficLight;
            this.programId = programId;
            this.mediasetlisting$parentalRating = mediasetlisting$parentalRating;
            this.mediasetlisting$epgTitle = mediasetlisting$epgTitle;
            this.isSubjectToBlackout = isSubjectToBlackout;
            this.captionTypes = captionTypes;
        }
    }

}
