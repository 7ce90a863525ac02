/*
 * Builds a debug text lazily, reading the inserter's insertion count only when invoke() runs, so
 * the message shows the count at logging time rather than at construction.
 */
package com.veldevik.tgcom.ui.common;

import com.veldevik.tgcom.vo.AdvType;

import kotlin.jvm.functions.Function0;

public final class AdvCycleCounterMessage implements Function0 {
    public final AdvItemInserter inserter;
    public final AdvType countType;

    public AdvCycleCounterMessage(AdvItemInserter inserter, AdvType countType) {
        this.inserter = inserter;
        this.countType = countType;
    }

    @Override
    public final Object invoke() {
        return "AdvItem cycle counter = " + this.inserter.getInsertionCount$tgcom() + " + InsertionCountType: " + this.countType;
    }
}
