package com.veldevik.tgcom;

public final class BuildConfig {
}
