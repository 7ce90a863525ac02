package com.veldevik.tgcom.utils

import it.mediaset.lab.analytics.kit.RTILabAnalyticsKit
import it.mediaset.rtiuikitcore.model.graphql.IPage

class AnalyticsHelper(config: RemoteConfigProvider) {
    private val remoteConfig = config

    /**
     * A page view: the page's title with its id, url and type, plus the view's own metadata.
     */
    fun trackPage(page: IPage, viewMetadata: Map<String, String?>?) {
        val data = mutableMapOf<String, Any>()
        page.id?.let { data["id"] = it }
        page.url?.let { data["url"] = it }
        page.type?.let { data["type"] = it.toString() }
        viewMetadata?.forEach { (key, value) -> if (value != null) data[key] = value }
        RTILabAnalyticsKit.getInstance()?.trackView(page.title ?: page.id.orEmpty(), data)
    }

    fun trackEvent(title: String, data: Map<String, Any>) {
        RTILabAnalyticsKit.getInstance()?.trackEvent(title, data)
    }

    companion object
}
