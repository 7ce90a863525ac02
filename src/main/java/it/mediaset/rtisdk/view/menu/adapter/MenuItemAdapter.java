/*
 * Backs one of the drawer's ListViews with two kinds of rows, section headers and clickable items,
 * each with its own layout and ViewHolder fields. Content comes from setNavigateDrawerList: either
 * the unfiltered children of one item, or a flattened list filtered by each item's ACL string
 * against the logged-in flag, with header positions kept in a sorted set. getView binds item rows
 * with a Picasso-loaded icon, a label and an optional read-later badge, and styles the divider and
 * label of header rows. setLogged refreshes the list itself; setVEDI_DOPO and setReadlaterSize
 * only feed the next binding.
 */
package it.mediaset.rtisdk.view.menu.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import it.mediaset.rtisdk.R;
import it.mediaset.rtisdk.view.menu.model.AppMenuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class MenuItemAdapter extends BaseAdapter {

	/**
	 * Must equal the number of distinct values getItemViewType returns (ITEM and SEPARATOR), since
	 * ListView recycles views per type.
	 */
	private static final int TYPE_COUNT = 2;
    public String VEDI_DOPO="";


	/**
	 * Public so click handlers can tell item rows from headers.
	 */
	public static final int ITEM = 0;
	private static final int SEPARATOR = 1;
    private static final String NOLABEL="NOLABEL";
    private static final String NESSUNO = "nessuno";
    private static final String TUTTI = "tutti";
	private static final String LOGGATI = "solo loggati";
	private static final String NONLOGGATI ="solo non loggati" ;

    private static final String TAG ="MenuItemAdapter" ;
	private LayoutInflater mInflater;
	private Context mContext;
	/**
	 * Positions in mData that render as section headers; cleared together with mData so the
	 * positions stay in step.
	 */
	private TreeSet<Integer> sectionHeader = new TreeSet<>();

	private boolean isLogged = false;
	private List<AppMenuItem> mData = new ArrayList<AppMenuItem>();// content


	/**
	 * Count shown in the read-later badge; changing it does not refresh rows.
	 */
	private int readlaterSize;
	

	/**
	 * Replaces the rows with the item's children as plain items, with no ACL filtering and no
	 * headers; a null item, or one without children, leaves the current rows unchanged.
	 */
	public void setNavigateDrawerList(AppMenuItem menuItem) {

		if(menuItem!=null) {

			List<AppMenuItem> childMenu = menuItem.getChildList();
			if (childMenu != null && childMenu.size() > 0) {
				sectionHeader.clear();
				mData.clear();
				for (AppMenuItem mAppMenuItem : menuItem.getChildList()) {

					mData.add(mAppMenuItem);

				}
                notifyDataSetChanged();
			}
		}else {
            Log.e(TAG, "setNavigateDrawerList() null loginMenu");
        }
	}
	/**
	 * Example, logged out: item A (label not shown, TUTTI) with children B (NONLOGGATI) and C
	 * (LOGGATI) yields rows [A, B], with position 0 a header.
	 */
	public void setNavigateDrawerList(List<AppMenuItem> menuItems) {

		sectionHeader.clear();
		mData.clear();

		// sections
        for (AppMenuItem mAppMenuItem : menuItems) {


			// An item whose label is not shown becomes a header row, but only if its ACL matches
			// the login state; items with a shown label add only their children.
			if (!mAppMenuItem.showItemLabel()) {
				

				if (!isLogged()) {
					
					if (mAppMenuItem.getAcl().equalsIgnoreCase(NONLOGGATI) || mAppMenuItem.getAcl().equalsIgnoreCase(TUTTI)){
                        // The size before adding is the index the header will take, so the set
                        // records its position.
                        sectionHeader.add(mData.size());
						mData.add(mAppMenuItem);
					} 
					
				} else if (mAppMenuItem.getAcl().equalsIgnoreCase(LOGGATI)|| mAppMenuItem.getAcl().equalsIgnoreCase(TUTTI)) {
					//logged
                    sectionHeader.add(mData.size());
					mData.add(mAppMenuItem);
				} 
			}


            List<AppMenuItem> children= mAppMenuItem.getChildList();
            if (children != null && children.size() > 0) {

                        for (AppMenuItem mAppMenuItemChild : mAppMenuItem.getChildList()) {

                            // NESSUNO children are skipped; the rest need NONLOGGATI or TUTTI when
                            // logged out, and LOGGATI or TUTTI when logged in.
                            if (mAppMenuItemChild.getAcl().equalsIgnoreCase(NESSUNO))
                                continue;

                            if (!isLogged()) {

                                if (mAppMenuItemChild.getAcl().equalsIgnoreCase(NONLOGGATI) || mAppMenuItemChild.getAcl().equalsIgnoreCase(TUTTI)) {
                                    mData.add(mAppMenuItemChild);
                                } else continue;

                            } else if (mAppMenuItemChild.getAcl().equalsIgnoreCase(LOGGATI)|| mAppMenuItemChild.getAcl().equalsIgnoreCase(TUTTI)) {

                                //logged
                                mData.add(mAppMenuItemChild);
                            } else continue;

                        }


            }

		}

		notifyDataSetChanged();
	}

	public MenuItemAdapter(Context context){

		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext=context;
	}
	
	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size() ;
	}

	@Override
	public int getViewTypeCount() {
		return TYPE_COUNT;
	}

	@Override
	public int getItemViewType(int position) {
		// Header positions come from sectionHeader; every other row is an item, including all rows
		// from the single-item overload.
		return sectionHeader.contains(position) ? SEPARATOR : ITEM;
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private static class  ViewHolder{
		TextView textView;
		ImageView imageView;
		ImageView imageViewSection;
		TextView textViewSection;
		LinearLayout line;
		TextView readLaterBadge;
		
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final int type = getItemViewType(position);
		ViewHolder holder = null;
		// A recycled view is passed in only for the same type, so its holder has the fields that
		// type filled in.
		if (convertView == null) {
			holder = new ViewHolder();
			switch (type) {
			case ITEM:
				convertView = mInflater.inflate(R.layout.menu_item_row, null);
				holder.textView = (TextView) convertView.findViewById(R.id.rowText);
				holder.imageView = (ImageView) convertView.findViewById(R.id.rowIcon);
				holder.readLaterBadge = (TextView) convertView.findViewById(R.id.rowIconExtra);
				break;
			case SEPARATOR:
				convertView = mInflater.inflate(R.layout.menu_item_separator, null);
				holder.textViewSection = (TextView) convertView.findViewById(R.id.separatorText);
				holder.line = (LinearLayout) convertView.findViewById(R.id.line_separetor);
				break;
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		switch (type) {
		case ITEM:
			// Rows failing the ACL check for the current state are returned without setContent
			// being called.
			if (!isLogged()) {
				
				if (!mData.get(position).getAcl().equalsIgnoreCase(NONLOGGATI) && !mData.get(position).getAcl().equalsIgnoreCase(TUTTI)){
                    break;
				}  else {
                    setContent(holder, position, null);
					break;
				}
				
				
			} else if (mData.get(position).getAcl().equalsIgnoreCase(LOGGATI)|| mData.get(position).getAcl().equalsIgnoreCase(TUTTI)) {

                // Only the row whose index equals VEDI_DOPO gets the badge argument.
                if(getVEDI_DOPO().equals(mData.get(position).getIndex()))
                setContent(holder,position,getVEDI_DOPO());
                else
                    setContent(holder,position,null);
            }
			
			break;

        case SEPARATOR:
            // The divider is hidden on the first row, and on the second when its id is home_index
            // ignoring case; recycled headers get it back otherwise.
            if(position==0){
                holder.line.setVisibility(View.GONE);
            }else if (position==1&& mData.get(position).getId().equalsIgnoreCase("home_index")){

                holder.line.setVisibility(View.GONE);
            }else{
                if(holder.line.getVisibility()==View.GONE)
                holder.line.setVisibility(View.VISIBLE);
            }
            // A label equal to NOLABEL, ignoring case, hides the text; otherwise the label is
            // shown in upper case.
            if(NOLABEL.equalsIgnoreCase(mData.get(position).getLabel())){
                holder.textViewSection.setVisibility(View.GONE);
            }else {
                if (holder.textViewSection.getVisibility() == View.GONE)
                    holder.textViewSection.setVisibility(View.VISIBLE);
                holder.textViewSection.setText(mData.get(position).getLabel().toUpperCase());
            }
            // Disabled so header rows don't act as clickable.
            convertView.setEnabled(false);
            convertView.setOnClickListener(null);
            break;
		}
		return convertView;
	}

    private void setContent(ViewHolder holder,int position,String vediDopo){

        String icon= mData.get(position).getLogo();

        // An IllegalArgumentException from Picasso's load call is caught here; the icon is then
        // hidden until a later bind of the recycled row shows it again.
        try {
                if(holder.imageView.getVisibility()== View.INVISIBLE)
                    holder.imageView.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(icon).into(holder.imageView,new Callback(){

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        Log.d(TAG, "errore nel caricamento dell'icona");

                    }
                });
        }catch (IllegalArgumentException e){
            Log.d(TAG, "Picasso error");
            holder.imageView.setVisibility(View.INVISIBLE);
        }

        holder.textView.setText(mData.get(position).getLabel());


        // The badge shows the read-later count only for the flagged row and only when the count is
        // positive, e.g. 3 shows as "3"; otherwise it is hidden but keeps its space.
        if(vediDopo!=null) {
            int cnt=getReadlaterSize();
            if (cnt > 0) {
                holder.readLaterBadge.setText(cnt + "");
                holder.readLaterBadge.setVisibility(View.VISIBLE);
            } else
                holder.readLaterBadge.setVisibility(View.INVISIBLE);
        }else
            holder.readLaterBadge.setVisibility(View.INVISIBLE);

    }

	public boolean isLogged() {
        return isLogged;
    }

    /**
     * Sets the flag and redraws; the row list built by setNavigateDrawerList is not refiltered
     * until that method runs again.
     */
    public void setLogged(boolean login){
        isLogged=login;
		notifyDataSetChanged();
    }
	public int getReadlaterSize() {
		return readlaterSize;
	}

	public void setReadlaterSize(int readlaterSize) {
		this.readlaterSize = readlaterSize;
	}

    private String getVEDI_DOPO() {
        return VEDI_DOPO;
    }

    /**
     * No refresh; the new link is compared on the next bind.
     */
    public void setVEDI_DOPO(String VEDI_DOPO) {
        this.VEDI_DOPO = VEDI_DOPO;
    }
}
