package com.welredor.queryengine.queries

/**
 * The id of a third-party data segment.
 */
typealias TPDSegmentId = String
