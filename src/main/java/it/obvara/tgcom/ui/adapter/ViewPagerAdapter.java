/*
 * Backs a tab pager in which each page is a HomeFragment built for one AppSectionItem of
 * mSectionList. getItemPosition always returns POSITION_NONE, so every notifyDataSetChanged
 * destroys and recreates all pages. addTabListView is the only method that fills the list and it
 * triggers that refresh. destroyItem lets each fragment clear its view before the state adapter
 * removes it.
 */
package it.obvara.tgcom.ui.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import it.obvara.tgcom.fragment.HomeFragment;
import it.obvara.tgcom.ui.model.AppSectionItem;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private static final String TAG = "ViewPagerAdapter";

    private final List<AppSectionItem> mSectionList = new ArrayList<>();

    private FragmentManager currentManager;

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
        currentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        AppSectionItem mCurrentSection = getAppSectionItem(position);
        Log.d(TAG, "getItem() [" + position + "] [" + mCurrentSection.getId() + "]");
        // Every case builds the same fragment type; null is returned only for a negative position,
        // where the remainder falls outside 0 to 2.
        switch (position % 3) {
            case 0:
                return HomeFragment.newInstance(mCurrentSection);
            case 1:
                return HomeFragment.newInstance(mCurrentSection);
            case 2:
                return HomeFragment.newInstance(mCurrentSection);
        }
        return null;
    }

    public AppSectionItem getAppSectionItem(int position) {
        // Clamps the two positions just outside the list to its ends, e.g. with 5 sections
        // position 5 becomes 4 and -1 becomes 0; other out-of-range values still fail in List.get.
        if (position == -1) {
            position = 0;
        } else if (position == mSectionList.size()) {
            position = mSectionList.size() - 1;
        }
        Log.d(TAG, "getAppSectionItem() "+position);
        return mSectionList.get(position);
    }

    @Override
    public int getCount() {
        return mSectionList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces the pager to treat every existing page as gone after a data change, so section
        // changes are always reflected.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mSectionList.get(position).getLabel();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast relies on getItem producing only HomeFragment instances.
        HomeFragment fragment = (HomeFragment) object;
        fragment.onClearView();
        super.destroyItem(container, position, object);
    }

    public void addTabListView(List<AppSectionItem> pSectionList) {
        // The old sections are cleared only when both lists are non-empty, so passing an empty
        // list keeps the current tabs and appends nothing.
        if ((mSectionList != null) && (mSectionList.size() > 0) && (pSectionList != null) && (pSectionList.size() > 0)) {
            mSectionList.clear();
        }

        for (int i = 0; i < pSectionList.size(); i++) {
            mSectionList.add(pSectionList.get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, so changes made by the caller reach the pager only after a
     * notifyDataSetChanged.
     */
    public List<AppSectionItem> getmSectionList() {
        return mSectionList;
    }
}
