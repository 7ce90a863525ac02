package com.veldevik.tgcom.utils

class AnalyticsHelper(config: RemoteConfigProvider) {
    private val remoteConfig = config

    companion object
}
