/*
 * Concrete ad adapter that only passes the plugin to CustomAdYouBoraAdapterBase.
 */
package it.mediaset.lab.player.kit;

public class CustomAdYouBoraAdapter extends CustomAdYouBoraAdapterBase {

    public CustomAdYouBoraAdapter(YouboraAnalytics plugin) {
        super(plugin);
    }


}
