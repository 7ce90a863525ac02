package it.mediaset.lab.widget.kit;

public final class BuildConfig {
}
