package com.solraren.android.sdk

/** A replay event that is compared by its content rather than by its time. */
internal abstract class ProtoEvent : ProtoConvertible()
