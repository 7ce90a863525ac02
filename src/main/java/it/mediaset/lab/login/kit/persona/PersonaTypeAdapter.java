package it.mediaset.lab.login.kit.persona;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import it.obvara.tgcom.R;

import java.util.List;

class PersonaTypeAdapter extends ArrayAdapter<String> {
	
	public PersonaTypeAdapter(Context context, int resource, List<String> objects) {
		super(context, resource, objects);
	}
	
	/**
	 * Create a view for the selected item or for the spinner's menu.
	 * @param position The position of the item inside the adapter.
	 * @param convertView The view to reuse.
	 * @param parent The parent view.
	 * @return A view configured to display the item at the passed position.
	 */
	public final View createItemView(int position, View convertView, @NonNull ViewGroup parent) {
		// A null convertView means nothing can be reused, so a new row is inflated; otherwise the
		// recycled one is filled again.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(R.layout.profile_type_item, parent, false);
		}

		String key = getItem(position);
		TextView textView = convertView.findViewById(R.id.profile_type_name_view);
        textView.setText(key);

		return convertView;
	}
	
	@Override
	public final View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
		View view = createItemView(position, convertView, parent);
		view.findViewById(R.id.arrow_view).setVisibility(View.INVISIBLE);
		return view;
	}
	
	@NonNull
	@Override
	public final View getView(int position, View convertView, @NonNull ViewGroup parent) {
		return createItemView(position, convertView, parent);
	}
	
}
