/*
 * A placeholder holder that only passes its view to BaseViewHolder and binds nothing.
 */
package it.obvara.tgcom.ui.adapter.holder;

import android.view.View;

public class MissingHolder extends BaseViewHolder {
    public MissingHolder(View itemView) {
        super(itemView);
    }
}
