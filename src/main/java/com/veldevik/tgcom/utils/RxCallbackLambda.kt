package com.veldevik.tgcom.utils

/**
 * A one-argument callback that RxLambdaWrapper hands each value (or error) to.
 */
typealias RxCallbackLambda = (Any?) -> Any?
