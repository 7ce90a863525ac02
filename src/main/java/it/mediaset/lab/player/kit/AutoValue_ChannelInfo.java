/*
 * Immutable channel entry with seven optional values: title, call sign, thumbnail url, program
 * title, start and end times, and a current flag. The constructor is private, so instances come
 * only from Builder.build(). toBuilder copies the current values into a new Builder, so a changed
 * copy can be made while this one stays as it is. equals and hashCode treat every field as
 * nullable and count two nulls as equal. equals accepts any ChannelInfo and compares through its
 * accessors.
 */
package it.mediaset.lab.player.kit;

import androidx.annotation.Nullable;

final class AutoValue_ChannelInfo extends ChannelInfo {
    private final String callSign;
    private final Long endTime;
    private final Boolean isCurrent;
    private final String programTitle;
    private final Long startTime;
    private final String thumbnailUrl;
    private final String title;

    /**
     * No checks here: any field may be null, even all seven at once.
     */
    private AutoValue_ChannelInfo(@Nullable String title, @Nullable String callSign, @Nullable String thumbnailUrl, @Nullable String programTitle, @Nullable Long startTime, @Nullable Long endTime, @Nullable Boolean isCurrent) {
        this.title = title;
        this.callSign = callSign;
        this.thumbnailUrl = thumbnailUrl;
        this.programTitle = programTitle;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isCurrent = isCurrent;
    }

    @Override // it.mediaset.lab.player.kit.ChannelInfo
    @Nullable
    public String title() {
        return this.title;
    }

    @Override // it.mediaset.lab.player.kit.ChannelInfo
    @Nullable
    public String callSign() {
        return this.callSign;
    }

    @Override // it.mediaset.lab.player.kit.ChannelInfo
    @Nullable
    public String thumbnailUrl() {
        return this.thumbnailUrl;
    }

    @Override // it.mediaset.lab.player.kit.ChannelInfo
    @Nullable
    public String programTitle() {
        return this.programTitle;
    }

    @Override // it.mediaset.lab.player.kit.ChannelInfo
    @Nullable
    public Long startTime() {
        return this.startTime;
    }

    @Override // it.mediaset.lab.player.kit.ChannelInfo
    @Nullable
    public Long endTime() {
        return this.endTime;
    }

    @Override // it.mediaset.lab.player.kit.ChannelInfo
    @Nullable
    public Boolean isCurrent() {
        return this.isCurrent;
    }

    @Override
    public String toString() {
        return "ChannelInfo{title=" + this.title + ", callSign=" + this.callSign + ", thumbnailUrl=" + this.thumbnailUrl + ", programTitle=" + this.programTitle + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", isCurrent=" + this.isCurrent + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares in field order and stops at the first difference. A field that is null here
        // matches only a null from the other object.
        if (obj instanceof ChannelInfo) {
            ChannelInfo channelInfo = (ChannelInfo) obj;
            String title = this.title;
            if (title == null ? channelInfo.title() == null : title.equals(channelInfo.title())) {
                String callSign = this.callSign;
                if (callSign == null ? channelInfo.callSign() == null : callSign.equals(channelInfo.callSign())) {
                    String thumbnailUrl = this.thumbnailUrl;
                    if (thumbnailUrl == null ? channelInfo.thumbnailUrl() == null : thumbnailUrl.equals(channelInfo.thumbnailUrl())) {
                        String programTitle = this.programTitle;
                        if (programTitle == null ? channelInfo.programTitle() == null : programTitle.equals(channelInfo.programTitle())) {
                            Long startTime = this.startTime;
                            // The times are compared as Long values with equals, so two separate
                            // Long objects holding the same number match.
                            if (startTime == null ? channelInfo.startTime() == null : startTime.equals(channelInfo.startTime())) {
                                Long endTime = this.endTime;
                                if (endTime == null ? channelInfo.endTime() == null : endTime.equals(channelInfo.endTime())) {
                                    Boolean isCurrent = this.isCurrent;
                                    if (isCurrent == null ? channelInfo.isCurrent() == null : isCurrent.equals(channelInfo.isCurrent())) {
                                        return true;
                                    }
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        String title = this.title;
        // i stays 0 when isCurrent is null, the same way the other null fields add 0.
        int i = 0;
        // Same fold as the other value classes: XOR in one field's hash (0 for null), multiply by
        // 1000003, then repeat for the next field, letting int overflow wrap.
        int hashCode = ((title == null ? 0 : title.hashCode()) ^ 1000003) * 1000003;
        String callSign = this.callSign;
        int hashCode2 = (hashCode ^ (callSign == null ? 0 : callSign.hashCode())) * 1000003;
        String thumbnailUrl = this.thumbnailUrl;
        int hashCode3 = (hashCode2 ^ (thumbnailUrl == null ? 0 : thumbnailUrl.hashCode())) * 1000003;
        String programTitle = this.programTitle;
        int hashCode4 = (hashCode3 ^ (programTitle == null ? 0 : programTitle.hashCode())) * 1000003;
        Long startTime = this.startTime;
        int hashCode5 = (hashCode4 ^ (startTime == null ? 0 : startTime.hashCode())) * 1000003;
        Long endTime = this.endTime;
        int hashCode6 = (hashCode5 ^ (endTime == null ? 0 : endTime.hashCode())) * 1000003;
        Boolean isCurrent = this.isCurrent;
        if (isCurrent != null) {
            // For a non-null flag this is 1231 for true or 1237 for false.
            i = isCurrent.hashCode();
        }
        return hashCode6 ^ i;
    }

    @Override // it.mediaset.lab.player.kit.ChannelInfo
    public ChannelInfo.Builder toBuilder() {
        // The builder is a separate object; assigning its fields later does not change this
        // instance, whose fields are final.
        AutoValue_ChannelInfo.Builder builder = new AutoValue_ChannelInfo.Builder();
        builder.title = title();
        builder.callSign = callSign();
        builder.thumbnailUrl = thumbnailUrl();
        builder.programTitle = programTitle();
        builder.startTime = startTime();
        builder.endTime = endTime();
        builder.isCurrent = isCurrent();
        return builder;
    }

    /**
     * The fields are public and have no setter; they are assigned directly before build().
     */
    public static final class Builder extends ChannelInfo.Builder {
        public @Nullable String title;
        public @Nullable String callSign;
        public @Nullable String thumbnailUrl;
        public @Nullable String programTitle;
        public @Nullable Long startTime;
        public @Nullable Long endTime;
        public @Nullable Boolean isCurrent;

        /**
         * Builds from whatever the fields hold at the time of the call, and unset fields stay null
         * because nothing here requires a value. The same builder can be used again: each call
         * makes a new ChannelInfo from its current fields.
         */
        public ChannelInfo build() {
            return new AutoValue_ChannelInfo(title, callSign, thumbnailUrl, programTitle, startTime, endTime, isCurrent);
        }
    }
}
