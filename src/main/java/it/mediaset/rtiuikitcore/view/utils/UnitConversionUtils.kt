package it.mediaset.rtiuikitcore.view.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

@Composable
operator fun TextUnit.plus(newLineHeight: TextUnit): TextUnit = when {
    this.isSp -> when {
        newLineHeight.isSp -> (this.value + newLineHeight.value).sp
        // Em values are converted through Dp using the local density before summing; results are
        // sp, but for two em values, which are summed as em, and unspecified units leave the
        // receiver unchanged.
        newLineHeight.isEm -> (this.value + newLineHeight.toDp().toSp().value).sp
        else -> this
    }
    this.isEm -> when {
        newLineHeight.isSp -> (this.toDp().toSp().value + newLineHeight.value).sp
        newLineHeight.isEm -> (this.value + newLineHeight.value).em
        else -> this
    }
    else -> this
}

@Composable
fun TextUnit.toDp(): Dp = LocalDensity.current.run { this@toDp.toDp() }
@Composable
fun Dp.toSp(): TextUnit = LocalDensity.current.run { this@toSp.toSp() }
