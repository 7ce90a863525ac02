/*
 * Base paging boundary callback, typed by its result, request and page types.
 */
package com.veldevik.tgcom.net.utils

import androidx.paging.PagedList

abstract class NetworkBoundaryCallback<ResultType : Any, RequestType, PageType>
    : PagedList.BoundaryCallback<ResultType>()
