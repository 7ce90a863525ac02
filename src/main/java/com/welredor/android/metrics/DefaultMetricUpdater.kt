package com.welredor.android.metrics

internal class DefaultMetricUpdater : MetricUpdater {
  /**
   * The block runs against zeroed metrics in the Starting state and its result is dropped, so
   * nothing is recorded.
   */
  override fun update(func: (SdkMetrics.() -> SdkMetrics)) {
    // The update is applied to fresh metrics and the result is discarded in the default case
    SdkMetrics(0L, 0L, 0, 0, SdkState.Starting).func()
  }
}
