// Stand-in for the Amazon APS shared SDK (com.amazon.aps.*, not served by any registry): event types.
package com.amazon.aps.shared.analytics;

public enum APSEventType { LOG, EXCEPTION }
