/*
 * Wraps FullScreenImageAdapter so a ViewPager can page around in a loop. getCount reports
 * Integer.MAX_VALUE, and instantiateItem and destroyItem map each virtual position onto a real one
 * with modulo. The remaining PagerAdapter calls pass straight to the wrapped adapter.
 */
package it.obvara.tgcom.ui.adapter;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A PagerAdapter that wraps around another PagerAdapter to handle paging wrap-around.
 *
 */
public class CarouselAdapter extends PagerAdapter {

    private static final String TAG = "CarouselAdapter";
    private FullScreenImageAdapter adapter;

    public CarouselAdapter(FullScreenImageAdapter adapter) {
        this.adapter = adapter;
    }

    public FullScreenImageAdapter getRealAdapter() {
        return adapter;
    }

    public int getRealCount() {
        return adapter.getCount();
    }

    @Override
    public int getCount() {
        // Gives the pager a practically endless range of positions; getRealCount gives the true
        // item count.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Avoids a modulo by zero when the wrapped adapter is empty.
        if (getRealCount() == 0) {
            return null;
        }
        // With 4 real pages, position 10 maps to 10 % 4 = 2, so pages repeat every 4 positions.
        int virtualPosition = position % getRealCount();
        return adapter.instantiateItem(container, virtualPosition);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (getRealCount() == 0) {
            return;
        }
        // Uses the same mapping as instantiateItem so the matching real page is destroyed.
        int virtualPosition = position % getRealCount();
        adapter.destroyItem(container, virtualPosition, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        adapter.finishUpdate(container);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public void restoreState(Parcelable bundle, ClassLoader classLoader) {
        adapter.restoreState(bundle, classLoader);
    }

    @Override
    public Parcelable saveState() {
        return adapter.saveState();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        adapter.startUpdate(container);
    }
}
