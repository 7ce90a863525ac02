/*
 * Declares a class with no members, state or behavior.
 */
package com.veldevik.tgcom.shared

class AnalyticsProvider
