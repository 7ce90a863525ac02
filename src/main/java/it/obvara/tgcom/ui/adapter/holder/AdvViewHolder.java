/*
 * Shows one ad in a list row: the constructor adds a medium-rectangle DFP banner for the box's mpt
 * value at the front of advContainer, once per holder, and binding() changes nothing afterwards.
 */
package it.obvara.tgcom.ui.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;

import it.obvara.tgcom.R;
import it.obvara.tgcom.publisher.PublisherDfpManager;
import it.obvara.tgcom.ui.model.AdvSpaceBox;

public class AdvViewHolder extends BaseViewHolder {

	private static final String TAG = "AdvViewHolder";

	public AdvViewHolder(View itemView, AdvSpaceBox content) {
		super(itemView);
		itemView.getContext();

		LinearLayout adv_container = itemView.findViewById(R.id.advContainer);
		// With a null box or an empty mpt, the container keeps only its own layout children.
		if (content != null && !TextUtils.isEmpty(content.getMpt()))
			adv_container.addView(PublisherDfpManager.getInstance().getDFPBanner(content.getMpt(), AdSize.MEDIUM_RECTANGLE),0);

	}

	@Override
	public void binding() {
	}
}
