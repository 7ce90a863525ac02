// Stand-in for NPAW Youbora lib6 (com.npaw.youbora.lib6.*, not served by any registry; the tree holds only its
// balancer models). Measurement goes nowhere. Members carry the short names the tree calls them by.
// The offline event store; keeps nothing.
package com.npaw.youbora.lib6.persistence.datasource;

import android.content.Context;

public class EventDataSource {
    private final Context context;

    public EventDataSource(Context context) {
        this.context = context;
    }
}
