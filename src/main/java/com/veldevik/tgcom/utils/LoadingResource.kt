/*
 * A loading-state resource whose data is always null; every instance equals every other and hashes
 * to zero.
 */
package com.veldevik.tgcom.utils

class LoadingResource<out T: Any> internal constructor(data: T?) : Resource<T>(data) {

    override val data: T?
        get() = null

    override fun equals(other: Any?) = this === other || other is LoadingResource<*>

    override fun hashCode(): Int = 0

    override fun toString(): String = "LoadingResource(data=$data)"
}
