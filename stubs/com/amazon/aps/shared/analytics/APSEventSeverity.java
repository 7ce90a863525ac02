// Stand-in for the Amazon APS shared SDK (com.amazon.aps.*, not served by any registry): event severities.
package com.amazon.aps.shared.analytics;

public enum APSEventSeverity { FATAL, ERROR, WARNING, INFO }
