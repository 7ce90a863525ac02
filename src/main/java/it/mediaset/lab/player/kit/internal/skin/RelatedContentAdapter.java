/*
 * Binds related-content items into thumbnail cards for the VOD skin's sheet and turns a card tap
 * into a pick. The skin sets items, viewMode and host before use. Binding clears the title, hides
 * the duration and issues a Glide request into the thumbnail. A click restarts the host's progress
 * ticker, collapses its sheet and emits the item on vodEventSubject.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import it.obvara.tgcom.R;
import it.mediaset.lab.player.kit.DefaultRelatedContentItem;
import it.mediaset.lab.sdk.SdkUtils;

import java.util.List;
import java.util.Objects;

public class RelatedContentAdapter extends RecyclerView.Adapter {
    public List<DefaultRelatedContentItem> items;
    public int viewMode;
    public RTILabVodSkinView host;

    @Override
    public final int getItemCount() {
        // items must be set before the RecyclerView asks for a count.
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        View v = viewHolder.itemView;
        // A null entry throws here before any view is touched.
        Objects.requireNonNull(items.get(position));
        viewHolder.titleView.setText(null);

        if (this.viewMode == 3) {
            // view mode 3 has no binding for related content items
            throw new NullPointerException();
        }
        viewHolder.durationView.setVisibility(View.INVISIBLE);
        // The Glide request is skipped once the view's context is no longer alive.
        if (SdkUtils.isContextAlive(v.getContext())) {
            Glide.with(v.getContext())
                    .asBitmap()
                    .load((Object) null)
                    .into(viewHolder.thumbnailView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.player_related_content_view, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView titleView;
        public final TextView durationView;
        public final ImageView thumbnailView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            durationView = itemView.findViewById(R.id.duration);
            thumbnailView = itemView.findViewById(R.id.vodContainer);
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            // getAdapterPosition gives -1 while the holder has no bound position, so such clicks
            // are ignored, as are null items.
            if (host != null && getAdapterPosition() >= 0) {
                DefaultRelatedContentItem item = items.get(getAdapterPosition());
                if (item != null) {
                    // The ticker restarts and the sheet collapses before listeners receive the
                    // item.
                    host.startProgressTicker();
                    host.updateSheetState();
                    host.vodEventSubject.onNext(item);
                }
            }
        }
    }
}
