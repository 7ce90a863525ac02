/*
 * Separates a missing flow value from a present one, even when that value is null.
 */
package it.mediaset.rtiuikitcore.utils

@PublishedApi
internal sealed class FlowValue<T> {
    class Absent<T> : FlowValue<T>()
    class Present<T>(val value: T) : FlowValue<T>()
}
