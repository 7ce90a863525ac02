/*
 * Applies each edit-mode value to a PersonasAdapter and reports to RecyclerView the rows that
 * changed.
 */
package it.mediaset.lab.login.kit.persona;

import io.reactivex.functions.Consumer;

import it.mediaset.lab.sdk.internal.Personas;

import java.util.List;

/**
 * Switches the adapter's edit mode and shows or hides the add item.
 */
public final class PersonasAdapterUpdateConsumer implements PersonaAvatarsAdapter.OnAvatarClickListener,
        Consumer {
    public final Object adapter;

    public PersonasAdapterUpdateConsumer(Object adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void accept(Object obj) {
        PersonasAdapter adapter = (PersonasAdapter) this.adapter;
        Boolean edit = (Boolean) obj;
        List<Personas> avatarList = adapter.personas;
        // The add slot sits at index personas.size(). With 3 personas, showAddItem set and edit
        // turning true, the slot was visible and no longer is, so position 3 is reported removed.
        boolean wasAddItemVisible = !adapter.editing && adapter.showAddItem;
        boolean isAddItemVisible = !edit && adapter.showAddItem;
        // editing is set before notifying, so getItemCount already returns the new count when
        // RecyclerView asks.
        adapter.editing = edit;
        if (wasAddItemVisible && !isAddItemVisible) {
            adapter.notifyItemRemoved(avatarList.size());
        } else if (!wasAddItemVisible && isAddItemVisible) {
            adapter.notifyItemInserted(avatarList.size());
        }
        // Every persona row is rebound so that its edit view and click listener follow the new
        // mode.
        adapter.notifyItemRangeChanged(0, avatarList.size());
    }
}
