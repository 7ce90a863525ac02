/*
 * Overrides fling so that, instead of scrolling freely, the list smooth-scrolls just far enough to
 * centre the next or previous item. init computes a usable width once at construction: the display
 * width minus 20 density units. fling measures the first and last visible views against that
 * width. It casts the layout manager to LinearLayoutManager and uses only horizontal offsets.
 */
package it.obvara.tgcom.ui.adapter.slider;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.obvara.tgcom.activity.MainActivity;
import it.obvara.tgcom.util.Utils;

/**
 * Custom RecyclerView che dopo un fling scorre fino a centrare l'elemento successivo o precedente
 */
public class SnappingRecyclerView extends RecyclerView {
    private static final String TAG = "SnappingRecyclerView";

    private Context mContext;
    private int screenWidth;

    public SnappingRecyclerView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SnappingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public SnappingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Example: a display 1080 px wide with a density of 3 gives 1080 − 60 = 1020.
        screenWidth = point.x - 20 * Utils.getDisplayDensity(MainActivity.Companion.getInstance());
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
        int lastVisible = lm.findLastVisibleItemPosition();
        int firstVisible = lm.findFirstVisibleItemPosition();

        View firstView = lm.findViewByPosition(firstVisible);
        View lastView = lm.findViewByPosition(lastVisible);

        //space to left holder
        int leftSpace = (screenWidth - lastView.getWidth()) / 2;
        //space to right holder
        int rightSpace = (screenWidth - firstView.getWidth()) / 2 + firstView.getWidth();

        //calcolare il delta di scroll
        int leftDiff = lastView.getLeft() - leftSpace; //se a destra -> positivo | se a sinistra -> negativo
        // Example: if lastView.getLeft() is 500, a positive velocity scrolls by 440. If
        // firstView.getRight() is 300, any other velocity gives rightDiff 660 and scrolls by −660.
        int rightDiff = rightSpace - firstView.getRight();
        int diff = 0;
        if (velocityX > 0)
            diff = leftDiff;
        else
            diff = -rightDiff;

        smoothScrollBy(diff, 0);
        // Returning true marks the fling as handled, so RecyclerView's own fling never runs;
        // velocityY is ignored.
        return true;
    }
}
