package it.mediaset.lab.player.kit;

public final class BuildConfig {
}
