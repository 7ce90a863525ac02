package com.veldevik.tgcom.ui.common.compose

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable lambdas of the side menu drawer that capture nothing.
 */
@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsCTGComDrawerKt {
    /**
     * Built once and held for the whole process, so every use hands Compose the same lambda
     * instance.
     */
    @JvmField
    val drawerLambdaFirst = composableLambdaInstance(338947314, false, androidx.compose.foundation.contextmenu.b(7))

    @JvmField
    val drawerLambdaSecond = composableLambdaInstance(-163099769, false, androidx.compose.foundation.contextmenu.b(8))
}
