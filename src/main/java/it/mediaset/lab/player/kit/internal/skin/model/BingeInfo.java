/*
 * Data for the next-content countdown: the title, thumbnail and start offset are fixed at
 * construction, while the countdown length can change afterwards.
 */
package it.mediaset.lab.player.kit.internal.skin.model;

/**
 * What the binge (next content) countdown shows: the next content's title and thumbnail, the
 * time before the end at which the countdown starts, and the countdown length (ms). The length
 * is shortened when less playback is left.
 */
public class BingeInfo {

    public final String title;
    public final String thumbnail;
    public final long bingeTimeAt;
    /**
     * The only field that is not final; setBingeDuration overwrites it, for example turning a
     * 10000 ms countdown into 6000 ms when only that much playback is left.
     */
    public long bingeDuration;

    public BingeInfo(String title, String thumbnail, long bingeTimeAt, long bingeDuration) {
        this.title = title;
        this.thumbnail = thumbnail;
        this.bingeTimeAt = bingeTimeAt;
        this.bingeDuration = bingeDuration;
    }

    public String getTitle() {
        return title;
    }

    public long getBingeTimeAt() {
        return bingeTimeAt;
    }

    public long getBingeDuration() {
        return bingeDuration;
    }

    public void setBingeDuration(long bingeDuration) {
        this.bingeDuration = bingeDuration;
    }
}
