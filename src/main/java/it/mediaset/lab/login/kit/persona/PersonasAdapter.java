/*
 * Binds a list of personas, plus an optional trailing add item, into the select screen's grid. On
 * attach it subscribes to editingObservable with a PersonasAdapterUpdateConsumer, which sets
 * editing and notifies the affected rows. On detach it disposes that subscription. Persona clicks
 * go to AvatarItemClickListener. The add item's click goes to PersonaActionClickListener, which
 * posts SHOW_ADD through fragment.
 */
package it.mediaset.lab.login.kit.persona;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import it.obvara.tgcom.R;
import it.mediaset.lab.sdk.SdkUtils;
import it.mediaset.lab.sdk.internal.Personas;

import java.util.List;

class PersonasAdapter extends RecyclerView.Adapter<PersonasAdapter.ViewHolder> {
	
	public final List<Personas> personas;
	/**
	 * Id drawn with the selected marker; null marks no persona.
	 */
	public final String selectedId;
	public final PersonaSelectFragment fragment;
	public final Observable<Boolean> editingObservable;
	/* true if we can create one more persona. */
	public final boolean showAddItem;
	
	/* True if the UI is in edit mode, false otherwise. */
	public boolean editing;
	
	public Disposable selectionSubscription;
	
	public interface OnPersonaClickListener {}
	
	public PersonasAdapter(List<Personas> personas, String selectedId, PersonaSelectFragment fragment,
	                       Observable<Boolean> editingObservable, boolean showAddItem) {
		this.personas = personas;
		this.selectedId = selectedId;
		this.fragment = fragment;
		this.editingObservable = editingObservable;
		this.showAddItem = showAddItem;
	}
	
	@Override
	public final int getItemCount() {
		// The add slot exists only outside edit mode with showAddItem set, so 3 personas give 4
		// items normally and 3 while editing.
		return editing || !showAddItem ? personas.size() : personas.size() + 1;
	}
	
	@Override
	public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		// Each emitted value sets editing through the update consumer; errors go to the second
		// consumer.
		selectionSubscription = editingObservable
				.subscribe(new PersonasAdapterUpdateConsumer(this), new AnalyticsCallbacks(14));
	}
	
	@NonNull
	@Override
	public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.persona_item, parent, false);
		ViewHolder viewHolder = new ViewHolder(view);
		viewHolder.nameView = view.findViewById(R.id.persona_item_name_view);
		viewHolder.imageView = view.findViewById(R.id.persona_item_image_view);
		viewHolder.selectedView = view.findViewById(R.id.persona_item_image_selected_view);
		viewHolder.kidView = view.findViewById(R.id.persona_item_kid_view);
		viewHolder.editView = view.findViewById(R.id.persona_item_edit_view_container);
		return viewHolder;
	}
	
	@Override
	public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		int avatarCount = personas.size();
		
		// A position past the persona list can only be the add slot, since getItemCount adds at
		// most one item.
		if (position < avatarCount) {
			Personas persona = personas.get(position);
			TextView nameView = holder.nameView;
			View editView = holder.editView;
			ImageView imageView = holder.imageView;
			
			nameView.setText(persona.name());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			String imageUrl = persona.avatar();
			// The avatar is requested only for a non-empty URL and when SdkUtils reports the
			// view's context alive.
			if (!TextUtils.isEmpty(imageUrl) && SdkUtils.isContextAlive(imageView.getContext())) {
				Glide.with(imageView.getContext())
						.load(imageUrl)
						.into(imageView);
			}
			// Compared with equals against persona.id(), so a null selectedId shows no marker.
			holder.selectedView.setVisibility(selectedId != null && selectedId.equals(persona.id()) ? View.VISIBLE : View.GONE);
			holder.kidView.setVisibility("Kid".equals(persona.type()) ? View.VISIBLE : View.INVISIBLE);
			
			if (editing) {
				editView.setVisibility(View.VISIBLE);
				// Mode 0 while editing and mode 1 otherwise decide what a click on this persona
				// does.
				holder.itemView.setOnClickListener(new AvatarItemClickListener(this, persona, 0));
			} else {
				editView.setVisibility(View.INVISIBLE);
				holder.itemView.setOnClickListener(new AvatarItemClickListener(this, persona, 1));
			}
		} else {
			// The last position (avatarCount), so show the "Add new avatar" button.
			TextView nameView = holder.nameView;
			ImageView imageView = holder.imageView;
			
			nameView.setText(R.string.key_add_profile);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setImageResource(R.drawable.add_profile);
			holder.kidView.setVisibility(View.INVISIBLE);
			// Show the add screen when the item is clicked.
			holder.itemView.setOnClickListener(new PersonaActionClickListener(this, 2));
		}
	}
	
	@Override
	public final void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
		super.onDetachedFromRecyclerView(recyclerView);
		// Null if the adapter was never attached; disposing stops mode changes from reaching an
		// adapter that is no longer shown.
		if (selectionSubscription != null) {
			selectionSubscription.dispose();
		}
	}
	
	/**
	 * ViewHolder for the avatars.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		public TextView nameView;
		public ImageView imageView;
		public View selectedView;
		public ImageView kidView;
		public View editView;

		public ViewHolder(View view) {
			super(view);
		}
	}
	
}
