package dev.chrisbanes.haze;

public final class R {
    public static final class drawable {
    }
}
