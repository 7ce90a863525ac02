/*
 * RecyclerView adapter that shows a grid of avatar images loaded from URL strings with Glide, and
 * marks the cell at selectedIndex with a check icon. Each cell's click goes to an
 * AvatarItemClickListener built from this adapter, the holder and code 2. The listener field keeps
 * the consumer that ties the selection back to the add fragment.
 */
package it.mediaset.lab.login.kit.persona;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import it.obvara.tgcom.R;
import it.mediaset.lab.sdk.SdkUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
class PersonaAvatarsAdapter extends RecyclerView.Adapter {

    public interface OnAvatarClickListener {

    }

    /**
     * The list passed to the constructor is stored by reference, not copied.
     */
    public final List avatars;
    /**
     * An index of -1, or any index outside the list, marks no cell.
     */
    public int selectedIndex;

    public final PersonasAdapterUpdateConsumer listener;

    public PersonaAvatarsAdapter(final ArrayList avatars,
                          final int selectedIndex,
                          final PersonasAdapterUpdateConsumer listener)
    {
        this.avatars = avatars;
        this.selectedIndex = selectedIndex;

        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return avatars.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        public ImageView avatarView;
        public ImageView checkView;

        public ViewHolder(final View itemView) {
            super(itemView);
        }
    }

    /**
     * Both image views are looked up once here and cached in the holder, so binding does not
     * search the view tree again.
     */
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        View viewItem = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.persona_avatar_item,
                        viewGroup, false);

        ViewHolder viewHolder = new ViewHolder(viewItem);

        viewHolder.avatarView = viewItem.findViewById(R.id.persona_avatar_image_view);

        viewHolder.checkView = viewItem.findViewById(R.id.persona_avatar_check_image_view);

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        String avatarLink = (String) avatars.get(position);

        // Loading is skipped for a null or empty link, and also when the context is not alive.
        if (!TextUtils.isEmpty(avatarLink)) {
            Context context = viewHolder.avatarView.getContext();

            if(SdkUtils.isContextAlive(context)){
                Glide.with(viewHolder.avatarView.getContext())
                        .load(avatarLink)
                        .into(viewHolder.avatarView);
            }
        }

        // Visibility is set in both branches because holders are recycled; a reused cell would
        // otherwise keep a stale check mark.
        if (position == selectedIndex) {
            viewHolder.checkView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkView.setVisibility(View.INVISIBLE);
        }

        // The click listener is rebuilt on every bind, so it refers to the holder as it is
        // currently bound.
        viewHolder.itemView.setOnClickListener(new AvatarItemClickListener(PersonaAvatarsAdapter.this, viewHolder, 2));

    }

}
