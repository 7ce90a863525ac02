/*
 * Value implementation of EventData that holds six strings: tvodGuid, channelRight, iapProductIDs
 * and three reference fields. It provides accessors, toString, equals and hashCode. The
 * constructor is private, so only code inside this class, including its nested Builder, can create
 * instances.
 */
package it.mediaset.lab.login.kit;

final class AutoValue_EventData extends EventData {

    private final String tvodGuid;
    private final String channelRight;
    private final String iapProductIDs;
    private final String referenceId;
    private final String referenceType;
    private final String referenceUrl;

    private AutoValue_EventData(String tvodGuid, String channelRight, String iapProductIDs, String referenceId,
                                String referenceType, String referenceUrl) {
        this.tvodGuid = tvodGuid;
        this.channelRight = channelRight;
        this.iapProductIDs = iapProductIDs;
        this.referenceId = referenceId;
        this.referenceType = referenceType;
        this.referenceUrl = referenceUrl;
    }

    @Override
    public String tvodGuid() {
        return tvodGuid;
    }

    @Override
    public String channelRight() {
        return channelRight;
    }

    @Override
    public String iapProductIDs() {
        return iapProductIDs;
    }

    @Override
    public String referenceId() {
        return referenceId;
    }

    @Override
    public String referenceType() {
        return referenceType;
    }

    @Override
    public String referenceUrl() {
        return referenceUrl;
    }

    @Override
    public String toString() {
        // Lists every field as name=value in declaration order; string concatenation prints null
        // for any field that was never set.
        return "EventData{"
                + "tvodGuid=" + tvodGuid + ", "
                + "channelRight=" + channelRight + ", "
                + "iapProductIDs=" + iapProductIDs + ", "
                + "referenceId=" + referenceId + ", "
                + "referenceType=" + referenceType + ", "
                + "referenceUrl=" + referenceUrl
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EventData) {
            EventData that = (EventData) o;
            // Fields are compared in declaration order through the other object's accessors, and
            // the first mismatch ends the chain with false.
            return this.tvodGuid.equals(that.tvodGuid())
                    && this.channelRight.equals(that.channelRight())
                    && this.iapProductIDs.equals(that.iapProductIDs())
                    && this.referenceId.equals(that.referenceId())
                    && this.referenceType.equals(that.referenceType())
                    && this.referenceUrl.equals(that.referenceUrl());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme over the six fields in declaration
        // order, so order matters. After two fields, the value is ((1000003 ^ h1) * 1000003) ^ h2,
        // and the remaining four fields repeat the step.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= tvodGuid.hashCode();
        h$ *= 1000003;
        h$ ^= channelRight.hashCode();
        h$ *= 1000003;
        h$ ^= iapProductIDs.hashCode();
        h$ *= 1000003;
        h$ ^= referenceId.hashCode();
        h$ *= 1000003;
        h$ ^= referenceType.hashCode();
        h$ *= 1000003;
        h$ ^= referenceUrl.hashCode();
        return h$;
    }

    /**
     * Nested Builder subclass that declares nothing of its own.
     */
    public static final class Builder extends it.mediaset.lab.login.kit.EventData.Builder {
    }

}
