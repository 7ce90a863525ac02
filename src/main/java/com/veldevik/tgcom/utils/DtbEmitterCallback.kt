/*
 * Bridges an ad callback to an RxJava Single. A response completes the emitter, and a failure
 * errors it with a Throwable carrying the error's message.
 */
package com.veldevik.tgcom.utils

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import io.reactivex.SingleEmitter

class DtbEmitterCallback(val emitter: SingleEmitter<DTBAdResponse>) : DTBAdCallback {

    override fun onSuccess(response: DTBAdResponse) {
        emitter.onSuccess(response)
    }

    override fun onFailure(error: AdError) {
        emitter.onError(Throwable(error.message))
    }
}
