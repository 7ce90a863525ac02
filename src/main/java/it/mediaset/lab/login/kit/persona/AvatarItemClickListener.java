/*
 * One click listener class for two persona grids, with mode choosing what a click does. Modes 0
 * and 1 push a PersonaScreenEvent for the bound persona into the fragment's events stream,
 * SHOW_EDIT or SELECT respectively. The other mode moves the highlighted avatar in
 * PersonaAvatarsAdapter and passes that avatar string to the add or edit form.
 */
package it.mediaset.lab.login.kit.persona;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import it.mediaset.lab.sdk.internal.Personas;

/**
 * Click listener for the persona grids. Mode 0 (edit mode) opens the edit screen of the persona,
 * mode 1 selects the persona, mode 2 selects the clicked avatar in the add/edit form.
 */
public final class AvatarItemClickListener implements View.OnClickListener {
    public final int mode;
    public final Object adapter;
    public final Object item;

    public AvatarItemClickListener(Object adapter, Object item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                PersonasAdapter personasAdapter = (PersonasAdapter) this.adapter;
                personasAdapter.fragment.events.onNext(new AutoValue_PersonaScreenEvent(PersonaScreenEvent.Kind.SHOW_EDIT,
                        (Personas) item, null, null));
                return;
            }
            case 1: {
                PersonasAdapter personasAdapter = (PersonasAdapter) this.adapter;
                personasAdapter.fragment.events.onNext(new AutoValue_PersonaScreenEvent(PersonaScreenEvent.Kind.SELECT,
                        (Personas) item, null, null));
                return;
            }
            default: {
                PersonaAvatarsAdapter avatarsAdapter = (PersonaAvatarsAdapter) this.adapter;
                // The position is read from the view holder at click time, so it stays correct
                // after items move. NO_POSITION is reported while the holder has no current
                // position, and then the click does nothing.
                int position = ((PersonaAvatarsAdapter.ViewHolder) item).getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                int previousIndex = avatarsAdapter.selectedIndex;
                avatarsAdapter.selectedIndex = position;
                // Both the old and the new item are redrawn, so only the new one shows as
                // selected.
                avatarsAdapter.notifyItemChanged(previousIndex);
                avatarsAdapter.notifyItemChanged(position);
                // The listener holds the form that shows the chosen avatar.
                PersonaAddFragment fragment = (PersonaAddFragment) avatarsAdapter.listener.adapter;
                fragment.setAvatar((String) avatarsAdapter.avatars.get(position));
                fragment.updateAvatarImage();
            }
        }
    }
}
