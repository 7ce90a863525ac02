/*
 * Supplies the pages of a ViewPager from three parallel arrays of titles, texts and image resource
 * ids. The page count comes from the titles array, so the other two arrays need at least as many
 * entries. instantiateItem inflates a page, fills it, adds it to the container and returns the
 * view itself as the page key. isViewFromObject matches that key by identity, and destroyItem
 * removes the same view.
 */
package it.obvara.tgcom.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import it.obvara.tgcom.R;
import it.obvara.tgcom.activity.TutorialActivity;

public class TutorialAdapter extends PagerAdapter {

    private TutorialActivity mActivity;
    private String[] mPageTitleList;
    private String[] mPageTextList;
    private int[] mPageImage;

    public TutorialAdapter(TutorialActivity pActivity, String[] pPageTitleList, String[] pPageTextList, int[] pPageImage) {
        mActivity = pActivity;
        mPageTitleList = pPageTitleList;
        mPageTextList = pPageTextList;
        mPageImage = pPageImage;
    }

    @Override
    public int getCount() {
        return mPageTitleList.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view, so identity comparison is enough.
        return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View itemView;
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        itemView = inflater.inflate(R.layout.tutorial_page, container, false);
        TextView tvPageTitle = itemView.findViewById(R.id.pageTitle);
        TextView tvPageDescription = itemView.findViewById(R.id.pageDescription);
        ImageView ivPageImage = itemView.findViewById(R.id.pageImage);
        tvPageTitle.setText(mPageTitleList[position]);
        tvPageDescription.setText(mPageTextList[position]);
        // The two memory policies combine, so Picasso neither reads from nor writes to its memory
        // cache; fit and centerInside scale the image into the view bounds while keeping its
        // aspect ratio.
        Picasso.with(mActivity)
                .load(mPageImage[position])
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .memoryPolicy(MemoryPolicy.NO_STORE)
                .fit()
                .centerInside()
                .into(ivPageImage);
        // The pager requires the created view to be attached here before it is returned.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
