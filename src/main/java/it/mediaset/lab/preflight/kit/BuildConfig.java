package it.mediaset.lab.preflight.kit;

public final class BuildConfig {
}
