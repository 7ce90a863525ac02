package it.mediaset.lab.consent.kit;

public final class BuildConfig {
}
