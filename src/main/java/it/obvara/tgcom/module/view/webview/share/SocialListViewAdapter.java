/*
 * Binds SocialItem entries to rows inflated from item_gridview_social, showing each item's title
 * and icon. The constructor keeps the same list it hands to ArrayAdapter. getCount, getView and
 * clear all read or change that list, so changes to it appear after notifyDataSetChanged.
 */
package it.obvara.tgcom.module.view.webview.share;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import it.obvara.tgcom.R;

import java.util.List;

/**
 * Adapter is responsible to visualize the singl item into the dialog that propose
 * share activity
 *
 */
	
public class SocialListViewAdapter extends ArrayAdapter<SocialItem>{

	private Context 					mContext 			= null;
	private int 						layoutResourceId 	= -1;
	private List<SocialItem> 			mValues				= null;
	private LayoutInflater 				mInflater;
	private PackageManager 				mPm 				= null;
		
	public SocialListViewAdapter(Context context, int resource, List<SocialItem> objects) {
		super(context, resource, objects);
		this.mContext 			= context;
		this.layoutResourceId 	= resource;
		this.mValues 			= objects;
		// The inflater is fetched once here, and getView reuses it for every new row.
		mInflater 				= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mPm 					= mContext.getPackageManager();
	}
		
	@Override
	public int getCount() {
		// Counts the list kept by this adapter rather than asking the superclass.
		return mValues.size();
	}
	
	/**
	 * Stored on each row view with setTag, so a recycled row can be rebound.
	 */
	static class ViewHolder {
		TextView textViewTitle;
		ImageView imageViewIcon;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View listItem = convertView;
		ViewHolder holder = null;
		Drawable image = null;
		String name = "";
		// A null item leaves the name empty and the image null, so the row gets a blank title and
		// no new icon.
		SocialItem val = mValues.get(position);
		if (null != val){
			image = val.getDrawable();
			name = val.getTitle();
		}
		// convertView is a recycled view, inflated from the resource below
		if (listItem == null){
			listItem = mInflater.inflate(R.layout.item_gridview_social, parent, false);
			holder = new ViewHolder();
			listItem.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) listItem.getTag();
		}
		holder.textViewTitle = (TextView) listItem.findViewById(R.id.textViewSocialName);	
		holder.imageViewIcon = (ImageView) listItem.findViewById(R.id.imageIconSocial);
		holder.textViewTitle.setText(name);
		if (null != image)
			holder.imageViewIcon.setImageDrawable(image);
		return listItem;
	}

	
	@Override
	public void clear() {
		// Clears the shared list, then notifies so attached views redraw as empty.
		if (null != mValues){
			mValues.clear();
		}
		notifyDataSetChanged();
	}
	
	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}
	
	@Override
	public boolean isEnabled(int position) {
		return true;
	}
}
