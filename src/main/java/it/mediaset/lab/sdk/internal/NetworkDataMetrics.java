/*
 * Mutable timing record for one HTTP call, filled in by NetworkEventListener as the call's events
 * arrive. Only the start time is fixed at construction; every other timestamp stays 0 until its
 * event is recorded, and both URLs stay null until set.
 */
package it.mediaset.lab.sdk.internal;

public class NetworkDataMetrics {

    /**
     * A System.nanoTime value taken in callStart, so it is comparable only with the other nanoTime
     * stamps here, not with wall-clock time.
     */
    public final long callStartTimestamp;

    public long callEndTimestamp;

    public long connectStart;

    public long connectEnd;

    public long secureConnectStart;

    public long secureConnectEnd;

    public long dnsStart;

    public long dnsEnd;

    public String originalUrl;

    public String failingUrl;

    public NetworkDataMetrics(long callStartTimestamp) {
        this.callStartTimestamp = callStartTimestamp;
    }

    @Override
    public final String toString() {
        return "NetworkDataMetrics{" +
                "callStartTimestamp=" + callStartTimestamp +
                ", callEndTimestamp=" + callEndTimestamp +
                ", connectStart=" + connectStart +
                ", connectEnd=" + connectEnd +
                ", secureConnectStart=" + secureConnectStart +
                ", secureConnectEnd=" + secureConnectEnd +
                ", dnsStart=" + dnsStart +
                ", dnsEnd=" + dnsEnd +
                ", originalUrl='" + originalUrl + '\'' +
                ", failingUrl='" + failingUrl + '\'' +
                '}';
    }
}
