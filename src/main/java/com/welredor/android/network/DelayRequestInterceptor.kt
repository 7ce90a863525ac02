/*
 * Rejects each request with an IOException while the time from currentTimeFunc is before the
 * subject's latest jitter end; otherwise forwards it unchanged.
 */
package com.welredor.android.network

import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class DelayRequestInterceptor(
  private val jitterTimeEnd: BehaviorSubject<Long>,
  private val currentTimeFunc: () -> Long,
) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    if (jitterTimeEnd.value!! > currentTimeFunc()) {
      throw IOException()
    }
    return chain.proceed(chain.request())
  }
}
