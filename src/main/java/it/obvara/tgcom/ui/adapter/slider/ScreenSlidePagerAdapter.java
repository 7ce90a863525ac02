/*
 * Pager adapter that builds one fragment per DDGSpaceBox, choosing the fragment class from the
 * box's space type. The list is kept by reference, and its current size is the page count.
 * FragmentStatePagerAdapter calls getItem only when a page has to be created, so the type switch
 * runs lazily, page by page.
 */
package it.obvara.tgcom.ui.adapter.slider;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import it.obvara.tgcom.fragment.slider.ArticleSlider;
import it.obvara.tgcom.fragment.slider.FotoSlider;
import it.obvara.tgcom.fragment.slider.VideoSlider;
import it.obvara.tgcom.ui.model.ddg.DDGSpaceBox;
import it.obvara.tgcom.ui.model.ddg.DDGTags;

import java.util.List;

public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter implements DDGTags {

    private static final String TAG = "ScreenSlidePagerAdapter";
    private List<DDGSpaceBox> mList;

    public ScreenSlidePagerAdapter(FragmentManager fm, List<DDGSpaceBox> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        DDGSpaceBox box = mList.get(position);
        // A null type becomes "" because switching on a null String throws NullPointerException,
        // and "" falls through to the default branch.
        String type = box.getSpaceType() == null ? "" : box.getSpaceType();
        switch (type) {
            // The four article-like types all share the article slider fragment.
            case "a":
            case "bl":
            case "av":
            case "af":
                fragment = ArticleSlider.setSpaceBox(box);
                break;
            case "v":
                fragment = VideoSlider.setSpaceBox(box);
                break;
            case "f":
                fragment = FotoSlider.setSpaceBox(box);
                break;
            // For an unknown type, an empty fragment is returned.
            default:
                Log.e(TAG, "Type is missing");
                fragment = new Fragment();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return mList.size();
    }



}
