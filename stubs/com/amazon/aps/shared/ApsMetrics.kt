// Stand-in for the Amazon APS shared SDK (com.amazon.aps.*, not served by any registry): the bid metrics sender (Companion.a(response,
// builder) sends a bid event); measurement goes nowhere.
package com.amazon.aps.shared

import com.amazon.aps.shared.metrics.ApsMetricsPerfEventModelBuilder

class ApsMetrics {
    companion object {
        @JvmStatic
        fun a(responseValue: String?, builder: ApsMetricsPerfEventModelBuilder) {
        }
    }
}
