/*
 * LinearLayoutManager that measures itself instead of relying on the default measuring. On each
 * measure pass, it takes the view for position 0 from the recycler, measures it with unspecified
 * specs minus padding, stores the size in mDimension and recycles the view. For each axis, an
 * EXACTLY or AT_MOST spec uses the parent's size, and an UNSPECIFIED spec uses the measured
 * child's size.
 */
package it.obvara.tgcom.ui.adapter.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Measures the first item and uses its size for any dimension that the parent leaves unspecified.
 */
public class SliderLayoutManager extends LinearLayoutManager {

    private static final String TAG = "SliderLayoutManager";

    /**
     * Reused across passes. If measuring the first item fails, the previous values stay, starting
     * at 0 by 0.
     */
    private int [] mDimension = new int[2];

    public SliderLayoutManager(Context context) {
        super(context);
    }

    public SliderLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SliderLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        // The first item is measured on every pass, even when both specs are exact and the result
        // will not be used.
        measureItemChild(recycler, 0, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), mDimension);

        int computedWidth = mDimension[0];
        int computedHeight = mDimension[1];


        final int measuredWidth;
        final int measuredHeight;

        //noinspection ResourceType
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
            case View.MeasureSpec.AT_MOST:
                // AT_MOST takes the whole available size rather than the smaller of it and the
                // child: with an AT_MOST 1080 spec and a 1040 px child, the width is 1080.
                measuredWidth = widthSize;
                break;
            case View.MeasureSpec.UNSPECIFIED:
            default:
                // With an UNSPECIFIED width and a 1040 by 600 first item, the width is 1040.
                measuredWidth = computedWidth;
                break;
        }

        //noinspection ResourceType
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
            case View.MeasureSpec.AT_MOST:
                measuredHeight = heightSize;
                break;
            case View.MeasureSpec.UNSPECIFIED:
            default:
                measuredHeight = computedHeight;
                break;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    private void measureItemChild(RecyclerView.Recycler recycler, int index, int parentWidthSpec, int parentHeightSpec, int[] dimension) {

        try {
            // For an empty adapter, the recycler throws when asked for position 0. The catch below
            // swallows this and leaves the dimensions unchanged.
            View child = recycler.getViewForPosition(index);
            if (child != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Padding is subtracted through getChildMeasureSpec, but the child's margins are
                // not included in the stored size.
                child.measure(
                        ViewGroup.getChildMeasureSpec(parentWidthSpec, getPaddingLeft() + getPaddingRight(), p.width),
                        ViewGroup.getChildMeasureSpec(parentHeightSpec, getPaddingTop() + getPaddingBottom(), p.height));

                dimension[0] = child.getMeasuredWidth();
                dimension[1] = child.getMeasuredHeight();

                // The measured view goes back to the recycler so the following layout pass can
                // reuse it.
                recycler.recycleView(child);
            }
        } catch (Exception ignore) {
        }
    }
}
