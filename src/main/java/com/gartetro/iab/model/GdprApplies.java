/*
 * Maps the stored integer to a constant and back.
 */
package com.gartetro.iab.model;

/**
 * Whether GDPR applies, as stored (1 yes, 0 no, -1 not known).
 */
public enum GdprApplies {
    UNDEFINED(-1), NO(0), YES(1);

    private final int value;

    GdprApplies(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any value not in the table, such as 2, falls back to UNDEFINED rather than throwing.
     */
    public static GdprApplies fromInt(int value) {
        for (GdprApplies applies : values()) {
            if (applies.value == value) {
                return applies;
            }
        }
        return UNDEFINED;
    }
}
