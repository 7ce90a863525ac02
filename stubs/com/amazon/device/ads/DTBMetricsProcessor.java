// Stand-in for the Amazon APS/DTB ad SDK (com.amazon.device.ads, not served by any registry; the tree
// holds some of its internal runnables, which use these classes by the SDK's short member names): collects metrics reports (a adds one,
// b sends them: measurement goes nowhere here).
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.List;

public class DTBMetricsProcessor {
    public static final DTBMetricsProcessor d = new DTBMetricsProcessor();

    private final List<DTBMetricReport> reports = new ArrayList<>();

    public synchronized void a(DTBMetricReport report) {
        reports.add(report);
    }

    public synchronized void b() {
        reports.clear();
    }
}
