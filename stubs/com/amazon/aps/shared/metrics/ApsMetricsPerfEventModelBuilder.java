// Stand-in for the Amazon APS shared SDK (com.amazon.aps.*, not served by any registry): builds a performance event (a the model).
package com.amazon.aps.shared.metrics;

import com.amazon.aps.shared.metrics.model.ApsMetricsPerfModel;

public class ApsMetricsPerfEventModelBuilder {
    public final ApsMetricsPerfModel a = new ApsMetricsPerfModel();
}
