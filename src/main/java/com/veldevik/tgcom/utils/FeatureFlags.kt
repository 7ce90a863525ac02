package com.veldevik.tgcom.utils

/**
 * The app's feature switches read from the remote config; none is read yet.
 */
class FeatureFlags
