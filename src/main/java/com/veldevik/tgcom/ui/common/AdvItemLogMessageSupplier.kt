package com.veldevik.tgcom.ui.common

class AdvItemLogMessageSupplier(
    private val advItemInserter: AdvItemInserter,
    private val cycleSelector: Int,
): Function0<Any> {
    /**
     * Builds the log message lazily; for selectors 0, 2, 3 and 5 the value is a Boolean that is
     * false when there is no data provider.
     */
    override fun invoke(): Any {
        // kinds 0, 2, 3 and 5 report whether adv is enabled, the others the cycle count
        return if (cycleSelector == 0 || cycleSelector == 2 || cycleSelector == 3 || cycleSelector == 5) {
            advItemInserter.dataProvider?.isAdvEnabled() == true
        } else {
            "AdvItem inserted, cycle number = ${advItemInserter.insertionCount}"
        }
    }
}
