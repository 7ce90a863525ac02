/*
 * Renders SocialItem entries as rows showing a name and an icon. It keeps a reference to the list
 * it was given, so getCount, getView and clear all work on that list. Rows are inflated from
 * item_gridview_social and reused through a ViewHolder stored as the view tag.
 */
package it.mediaset.rtisdk.view.webview.share;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import it.mediaset.rtisdk.R;

import java.util.List;

@SuppressWarnings("unused")
public class SocialListViewAdapter extends ArrayAdapter<SocialItem> {

	private Context mContext = null;
	private int layoutResourceId = -1;
	private List<SocialItem> mValues = null;
	private LayoutInflater mInflater;
	private PackageManager mPm = null;


	static class ViewHolder{
		TextView textViewTitle;
		ImageView imageViewIcon;
	}

	/**
	 * The same list goes to ArrayAdapter and to mValues, so clearing it below empties the caller's
	 * list too.
	 */
	public SocialListViewAdapter(Context context, int layoutResourceId, List<SocialItem> items) {
		super(context, layoutResourceId, items);
		this.mContext = context;
		this.layoutResourceId = layoutResourceId;
		this.mValues = items;

		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mPm = context.getPackageManager();
	}

	@Override
	public int getCount() {
		return mValues.size();
	}

	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public boolean isEnabled(int position) {
		
		return true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		String title = "";
		Drawable drawable = null;		
		
		// A null item gives an empty title and no icon.
		SocialItem social = mValues.get(position);
		if ( null != social ){

			drawable = social.getDrawable();
			title = social.getTitle();
		}
		
		ViewHolder holder = null;

		// A new row is inflated once and tagged with a fresh holder, and a recycled row takes its
		// holder back from the tag.
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.item_gridview_social,parent, false);
			holder = new ViewHolder();
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}		
		
		holder.textViewTitle = (TextView) convertView.findViewById(R.id.textViewSocialName);
		holder.imageViewIcon = (ImageView) convertView.findViewById(R.id.imageIconSocial);
				
		holder.textViewTitle.setText(title);
		if (null != drawable){
		
			holder.imageViewIcon.setImageDrawable(drawable);
		}
		
		return convertView;
	}

	/**
	 * Clear the values inner the list
	 */
	@Override
	public void clear() {
		// notifyDataSetChanged runs even when the list is null, so attached views refresh either
		// way.
		if (mValues != null) {
			mValues.clear();
		}
		notifyDataSetChanged();
	}    
}
