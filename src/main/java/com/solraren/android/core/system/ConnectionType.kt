package com.solraren.android.core.system

/** The kind of network the device is on when an event is made. */
enum class ConnectionType { CONNECTIVITY_ERROR, WIFI, MOBILE, ETHERNET, OTHER }
