// Stand-in for the Amazon APS shared SDK (com.amazon.aps.*, not served by any registry): the result of a bid.
package com.amazon.aps.shared.metrics.model;

public enum ApsMetricsResult { Success, Failure }
