/*
 * Builds a podcast card from two configuration entries read once, when the holder is constructed.
 * The image is loaded, with a placeholder, only when the podcast page URL is non-empty. A tap
 * opens LinkedWebViewActivity with that URL.
 */
package it.obvara.tgcom.ui.adapter.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import it.obvara.tgcom.R;
import it.obvara.tgcom.activity.LinkedWebViewActivity;
import it.obvara.tgcom.module.rtisdkconfig.RTIConfig;

public class PodcastHolder extends BaseViewHolder {

    public PodcastHolder(View view) {
        super(view);
        final String url = (String) (RTIConfig.configuration.get("app.podcast.url"));
        final String imageUrl = (String) (RTIConfig.configuration.get("app.podcast.image"));
        ImageView podcastImg = view.findViewById(R.id.imgPodcast);
        // The test is on the page URL, not the image URL, so no image request is made when the
        // page URL is missing.
        if (!TextUtils.isEmpty(url))
            Picasso.with(view.getContext()).load(imageUrl).placeholder(R.drawable.placeholder).into(podcastImg);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is captured at construction and passed as the "url" extra, so later
                // configuration changes do not reach this holder.
                Intent intent = new Intent(view.getContext(), LinkedWebViewActivity.class);
                intent.putExtra("url", url);
                view.getContext().startActivity(intent);
            }
        });
    }
}
