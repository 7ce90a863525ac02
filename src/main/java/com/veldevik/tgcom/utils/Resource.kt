package com.veldevik.tgcom.utils

/**
 * T only tags the resource with an Operation kind.
 */
abstract class Resource<out T : Operation>(open val data: Any?)
