/*
 * Result for a successful call that has no body or returns status 204.
 */
package com.veldevik.tgcom.net.utils

class ApiEmptyResponse<T> : ApiResponse<T>()
