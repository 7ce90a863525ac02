package com.veldevik.tgcom.utils

/**
 * Wrapper class for [RemoteConfigValue]s that are in JSON format.
 */
class JsonElementWrapper : RemoteConfigValue
