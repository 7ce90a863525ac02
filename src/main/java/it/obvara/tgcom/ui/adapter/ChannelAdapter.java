/*
 * Shows a fixed row of ten channel logos and opens a channel's link when its logo is tapped.
 * onBindViewHolder picks a drawable, a channel code and a label from the item's position.
 * ChannelViewHolder keeps the code and label and uses them in onClick. There it asks
 * ConfigurationManager for the link and either opens it through an ACTION_VIEW intent or hands it
 * to RTIApplinks.navigateTo, depending on a configuration flag.
 */
package it.obvara.tgcom.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import it.obvara.tgcom.R;
import it.obvara.tgcom.manager.ConfigurationManager;
import it.mediaset.archetype.rtiapplinks.RTIApplinks;

/**
 * A RecyclerView adapter showing the logos of the TV channels.
 *
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> {

    private static final String TAG = "ChannelAdapter";

    private Context mContext;

    public ChannelAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.channel_layout, parent, false);
        return new ChannelViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        // Each case must set all three of logo, code and label, because recycled holders keep the
        // values from their previous position. Positions outside 0 to 9 match no case and change
        // nothing.
        switch (position) {
            case 0:
                holder.mChannelLogo.setImageResource(R.drawable.focusable_canale5);
                holder.mChannelCode = "C5";
                holder.mChannelLabel = "canale5";
                break;

            case 1:
                holder.mChannelLogo.setImageResource(R.drawable.focusable_italia1);
                holder.mChannelCode = "I1";
                holder.mChannelLabel = "italia1";
                break;

            case 2:
                holder.mChannelLogo.setImageResource(R.drawable.focusable_rete4);
                holder.mChannelCode = "R4";
                holder.mChannelLabel = "rete4";
                break;

            case 3:
                holder.mChannelLogo.setImageResource(R.drawable.focusable_canale20);
                holder.mChannelCode = "LB";
                holder.mChannelLabel = "canale20";
                break;

            case 4:
                holder.mChannelLogo.setImageResource(R.drawable.focusable_la5);
                holder.mChannelCode = "K5";
                holder.mChannelLabel = "la5";
                break;

            case 5:
                holder.mChannelLogo.setImageResource(R.drawable.focusable_italia2);
                holder.mChannelCode = "I2";
                holder.mChannelLabel = "italia2";
                break;

            case 6:
                holder.mChannelLogo.setImageResource(R.drawable.focusable_extra);
                holder.mChannelCode = "KA";
                holder.mChannelLabel = "mediasetextra";
                break;

            case 7:
                holder.mChannelLogo.setImageResource(R.drawable.focusable_focus);
                holder.mChannelCode = "FU";
                holder.mChannelLabel = "focus";
                break;

            case 8:
                holder.mChannelLogo.setImageResource(R.drawable.focusable_topcrime);
                holder.mChannelCode = "LT";
                holder.mChannelLabel = "topcrime";
                break;

            case 9:
                holder.mChannelLogo.setImageResource(R.drawable.focusable_iris);
                holder.mChannelCode = "KI";
                holder.mChannelLabel = "iris";
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Must equal the number of cases in onBindViewHolder; a larger count would bind rows that
        // no case fills.
        return 10;
    }

    /**
     * A ViewHolder holding a channel logo; a click opens the channel link.
     *
     */
    public static class ChannelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView mChannelLogo;
        /**
         * Label and code are set in onBindViewHolder and read when the holder is clicked.
         */
        private String mChannelLabel = "";
        private String mChannelCode = "";

        public ChannelViewHolder(View itemView) {
            super(itemView);
            mChannelLogo = (ImageView) itemView.findViewById(R.id.channel);
            // The whole item view is clickable, not just the logo.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The link is built from the label and code of the position this holder was last bound
            // to.
            String rtiMediasetAppLink = ConfigurationManager.getRTIMediasetAppLink(mChannelLabel, mChannelCode);
            // Boolean.valueOf is true only for the text "true", ignoring case; any other value,
            // null included, takes the RTIApplinks path.
            if (Boolean.valueOf(ConfigurationManager.getLinkMediasetPlayDirect())) {
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(rtiMediasetAppLink));
                // Starts the intent only if some installed activity can handle the link. Otherwise
                // it falls back so the click is not lost.
                if (intent.resolveActivity(v.getContext().getPackageManager()) != null) {
                    v.getContext().startActivity(intent);
                } else {
                    RTIApplinks.navigateTo(rtiMediasetAppLink, true);
                }
            } else {
                // When direct links are turned off in the configuration, every click goes through
                // RTIApplinks.
                RTIApplinks.navigateTo(rtiMediasetAppLink, true);
            }
        }
    }
}
