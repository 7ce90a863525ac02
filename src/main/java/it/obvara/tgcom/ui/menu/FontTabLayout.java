/*
 * Tab strip that, once bound to a pager, rebuilds its tabs from the pager adapter's page titles
 * and restyles each tab label with the Rubik medium typeface at size 10. The restyling finds each
 * label by child position, so it relies on tabs being added in page order.
 */
package it.obvara.tgcom.ui.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.obvara.tgcom.manager.FontManager;

public class FontTabLayout extends TabLayout {

    public FontTabLayout(Context context) {
        super(context);
    }

    public FontTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        super.setupWithViewPager(viewPager);

        // The tabs the superclass just made are dropped and re-added one per page below, so tab
        // i's view sits at child index i of the strip.
        this.removeAllTabs();

        ViewGroup slidingTabStrip = (ViewGroup) getChildAt(0);

        PagerAdapter adapter = viewPager.getAdapter();

        for (int i = 0, count = adapter.getCount(); i < count; i++) {
            this.addTab(this.newTab().setText(adapter.getPageTitle(i)));
            // Child 1 of each tab view is taken as its label; the float setTextSize call reads 10
            // as scaled pixels.
            AppCompatTextView mTextView = (AppCompatTextView) ((ViewGroup) slidingTabStrip.getChildAt(i)).getChildAt(1);
            mTextView.setTypeface(FontManager.getRubikMediumFontFace());
            mTextView.setTextSize(10);
        }
    }
}
