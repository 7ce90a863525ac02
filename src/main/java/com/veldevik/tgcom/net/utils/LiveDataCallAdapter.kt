/*
 * Adapts a Retrofit call into LiveData that runs the call once, when it first gets an active
 * observer, and posts the outcome wrapped as an ApiResponse.
 */
package com.veldevik.tgcom.net.utils

import androidx.lifecycle.LiveData
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

/**
 * A Retrofit adapter that converts the Call into a LiveData of ApiResponse.
 */
class LiveDataCallAdapter<R>(
        private val responseType: Type
) : CallAdapter<R, LiveData<ApiResponse<R>>> {

    override fun responseType() = responseType

    override fun adapt(call: Call<R>): LiveData<ApiResponse<R>> {
        return object : LiveData<ApiResponse<R>>() {
            private val started = AtomicBoolean(false)
            override fun onActive() {
                // compareAndSet lets only the first activation enqueue the call, because a Call
                // can run only once; later observers receive the value already posted.
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<R> {
                        override fun onResponse(
                                call: Call<R>,
                                response: Response<R>
                        ) {
                            postValue(ApiResponse.create(response))
                        }

                        override fun onFailure(call: Call<R>, throwable: Throwable) {
                            // Network or conversion failures become an ApiErrorResponse that
                            // carries the throwable's message.
                            postValue(ApiResponse.create(throwable))
                        }
                    })
                }
            }
        }
    }
}
