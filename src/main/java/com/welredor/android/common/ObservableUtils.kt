/*
 * A side-effect-only operator: doOnNext logs through lazy lambdas and passes each list on
 * unchanged, so it can sit anywhere in a chain.
 */
@file:JvmName("ObservableUtilsKt")

package com.welredor.android.common

import com.welredor.android.logging.Logger
import io.reactivex.Flowable

/**
 * The Rx form of the Flow [log]: the header is logged on every emission, and then one line per
 * element.
 */
fun <T> Flowable<List<T>>.log(logger: Logger, header: String): Flowable<List<T>> =
        doOnNext { lst ->
            logger.d { header }
            lst.forEach {
                logger.d { "$it" }
            }
        }
