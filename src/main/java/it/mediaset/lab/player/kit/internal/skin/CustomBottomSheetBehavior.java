/*
 * Makes a CoordinatorLayout child act as a sheet that rests at a collapsed or an expanded top
 * offset. onLayoutChild computes both offsets from the parent and child sizes, places the child by
 * the current state and creates the ViewDragHelper, so it must run before setState or nested
 * scrolls. Direct drags go through dragCallback, while nested scrolls from the first
 * nested-scrolling descendant move the sheet in onNestedPreScroll and settle it in
 * onStopNestedScroll. Animated moves end through SettleRunnable, and setState forwards resting
 * states to the skin view, which stops its next-content countdown on expand and updates the
 * related-content adapter.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.os.CountDownTimer;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RestrictTo;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import io.reactivex.disposables.Disposable;

import it.obvara.tgcom.R;
import it.mediaset.lab.player.kit.internal.RTILabUICountdownTimer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

/**
 * An interaction behavior plugin for a child view of {@link CoordinatorLayout} to make it work as a
 * bottom sheet.
 */
public class CustomBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    /**
     * Callback for monitoring events about bottom sheets.
     */
    public abstract static class BottomSheetCallback {

        /**
         * Called when the bottom sheet changes its sliding offset.
         *
         * @param slideOffset The new offset of this bottom sheet within [-1,1] range. Offset increases
         *                    as this bottom sheet is sliding upward.
         */
        public abstract void onSlide(float slideOffset);
    }

    private static final int STATE_DRAGGING = 1;
    private static final int STATE_SETTLING = 2;
    private static final int STATE_EXPANDED = 3;
    private static final int STATE_COLLAPSED = 4;

    //The application-specific state.
    public int state = STATE_COLLAPSED;

    public int peekHeight;
    public boolean fitToContents;

    /**
     * Top positions of the child in parent coordinates, recomputed in each onLayoutChild;
     * expandedOffset never exceeds collapsedOffset, and drags are clamped between them.
     */
    public int collapsedOffset;
    public int expandedOffset;

    public WeakReference viewRef;

    public ViewDragHelper viewDragHelper;

    public VelocityTracker velocityTracker;
    public int activePointerId;

    /**
     * Per nested-scroll gesture: the last dy, whose sign picks the settle target, and whether the
     * sheet was moved; both are reset in onStartNestedScroll.
     */
    public int lastNestedScrollDy;

    public boolean nestedScrolled;

    public WeakReference nestedScrollingChildRef;

    public BottomSheetCallback callback;

    public int parentHeight;

    /**
     * Zero means not yet read; onLayoutChild loads it once from the dimension resource.
     */
    public int minPeekHeight;

    /**
     * State persisted across instances
     */
    public static class SavedState extends androidx.customview.view.AbsSavedState {
        public final int state;

        public SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            // Reads the state after the superclass data, the same order writeToParcel writes them.
            state = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(state);
        }

        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.ClassLoaderCreator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                        return new SavedState(in, loader);
                    }

                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in, null);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };

        public SavedState(int state) {
            super(AbsSavedState.EMPTY_STATE);
            this.state = state;
        }
    }

    public final ViewDragHelper.Callback dragCallback =
            new ViewDragHelper.Callback() {

                @Override
                public boolean tryCaptureView(View child, int pointerId) {
                    if (state == STATE_DRAGGING) {
                        return false;
                    }

                    // When the sheet is expanded, a nested scroll child that can still scroll up
                    // keeps the gesture for the same pointer, so the content scrolls before the
                    // sheet moves.
                    if (state == STATE_EXPANDED && activePointerId == pointerId) {
                        View scroll = (View) nestedScrollingChildRef.get();
                        if (scroll != null && scroll.canScrollVertically(-1)) {
                            // Let the content scroll up
                            return false;
                        }
                    }

                    return viewRef != null && viewRef.get() == child;
                }

                @Override
                public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                    dispatchOnSlide(top);
                }

                @Override
                public void onViewDragStateChanged(int state) {
                    // Only the start of a drag is mirrored here; resting states come from
                    // onViewReleased and SettleRunnable.
                    if (state == ViewDragHelper.STATE_DRAGGING) {
                        CustomBottomSheetBehavior.this.setState(STATE_DRAGGING);
                    }
                }

                @Override
                public void onViewReleased(View releasedChild, float xvel, float yvel) {
                    int top;
                    int targetState;
                    // Upward velocity expands, downward velocity collapses, and zero goes to the
                    // nearer offset. Example: expandedOffset 200, collapsedOffset 700 and top 400
                    // give distances 200 and 300, so it expands; top 450 is a tie and collapses
                    // because the test is strict.
                    if (yvel < 0) { // Moving up
                        top = expandedOffset;
                        targetState = STATE_EXPANDED;

                    } else if (yvel == 0.f) {
                        int currentTop = releasedChild.getTop();

                        if (Math.abs(currentTop - expandedOffset) < Math.abs(currentTop - collapsedOffset)) {
                            top = expandedOffset;
                            targetState = STATE_EXPANDED;
                        } else {
                            top = collapsedOffset;
                            targetState = STATE_COLLAPSED;
                        }
                    } else {
                        top = collapsedOffset;
                        targetState = STATE_COLLAPSED;
                    }
                    // A true result means movement remains, so the sheet is marked settling and
                    // SettleRunnable steps it each frame until it sets targetState; otherwise the
                    // target state is set at once.
                    if (viewDragHelper.settleCapturedViewAt(releasedChild.getLeft(), top)) {
                        setState(STATE_SETTLING);
                        releasedChild.postOnAnimation(new CustomBottomSheetBehavior.SettleRunnable(releasedChild, targetState));
                    } else {
                        setState(targetState);
                    }
                }

                @Override
                public int clampViewPositionVertical(View child, int top, int dy) {
                    return MathUtils.clamp(
                            top, expandedOffset, collapsedOffset);
                }

                @Override
                public int clampViewPositionHorizontal(View child, int left, int dx) {
                    return child.getLeft();
                }

                @Override
                public int getViewVerticalDragRange(View child) {
                    // The drag range is the distance between the offsets, for example 700 minus
                    // 200 gives 500.
                    return collapsedOffset - expandedOffset;
                }
            };

    @Override
    public final boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        if (ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
            child.setFitsSystemWindows(true);
        }
        // Top before the parent relays the child, used to put back a sheet caught mid-drag or
        // mid-settle.
        int savedTop = child.getTop();
        // First let the parent lay it out
        parent.onLayoutChild(child, layoutDirection);

        parentHeight = parent.getHeight();
        int peekHeight;
        if (fitToContents) {
            if (minPeekHeight == 0) {
                minPeekHeight =
                        parent.getResources().getDimensionPixelSize(R.dimen.design_bottom_sheet_height_min);
            }
            // The local peek height leaves a 16:9 area at full width above the sheet, but is not
            // less than minPeekHeight. Example: a 1080 by 1920 parent gives 1080 * 9 / 16 = 607 in
            // integer math and a peek height of 1313, so a 1500 tall child gets expandedOffset 420
            // and collapsedOffset 607.
            peekHeight = Math.max(minPeekHeight, parentHeight - parent.getWidth() * 9 / 16);
        } else {
            peekHeight = this.peekHeight;
        }
        // expandedOffset aligns the child's bottom with the parent's, or is 0 for a taller child;
        // collapsedOffset is kept at or below it, so a peek taller than the child makes both
        // equal.
        expandedOffset = Math.max(0, parentHeight - child.getHeight());
        collapsedOffset = Math.max(parentHeight - peekHeight, expandedOffset);
            // Resting states shift the child by their offset; a dragging or settling sheet is
            // moved back to its top from before layout.
            if (state == STATE_EXPANDED) {
                child.offsetTopAndBottom(expandedOffset);
            } else if (state == STATE_COLLAPSED) {
                child.offsetTopAndBottom(collapsedOffset);
            } else if (state == STATE_DRAGGING || state == STATE_SETTLING) {
                child.offsetTopAndBottom(savedTop - child.getTop());
            }

        if (viewDragHelper == null) {
            viewDragHelper = ViewDragHelper.create(parent, dragCallback);
        }

        viewRef = new WeakReference<>(child);
        // Both references are renewed on every layout, so a replaced child or scroll view is
        // picked up.
        nestedScrollingChildRef = new WeakReference<>(findScrollingChild(child));
        return true;
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // A hidden sheet takes no touches; a visible one consumes every event by returning true.
        if (!child.isShown()) {
            return false;
        }
        int action = event.getActionMasked();

        // A new touch during a drag is consumed without reaching the helper.
        if (state == STATE_DRAGGING && action == MotionEvent.ACTION_DOWN) {
            return true;
        }

        if (viewDragHelper != null) {
            viewDragHelper.processTouchEvent(event);
        }

        // A new gesture resets the active pointer and starts from a fresh VelocityTracker.
        if (action == MotionEvent.ACTION_DOWN) {
            activePointerId = MotionEvent.INVALID_POINTER_ID;
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
        }

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        if (action == MotionEvent.ACTION_MOVE && viewDragHelper != null) {
            if (Math.abs(0 - event.getY())
                    > viewDragHelper.getTouchSlop()) {
                viewDragHelper.captureChildView(child, event.getPointerId(event.getActionIndex()));
            }
        }
        return true;
    }

    /**
     * Slide is (collapsedOffset - top) over the span on that side: 0 when collapsed, 1 when
     * expanded, negative below collapsed. Example: parentHeight 1000, collapsedOffset 700,
     * expandedOffset 200; top 450 gives 0.5 and top 850 gives -150 / 300 = -0.5.
     */
    public final void dispatchOnSlide(int top) {
        View bottomSheet = (View) viewRef.get();
        if (bottomSheet != null && callback != null) {
            if (top > collapsedOffset) {
                callback.onSlide(
                        (float) (collapsedOffset - top) / ((parentHeight - collapsedOffset)));
            } else {
                callback.onSlide((float) (collapsedOffset - top) / ((collapsedOffset - expandedOffset)));
            }
        }
    }

    /**
     * Depth-first search that returns the view itself or the first descendant with nested
     * scrolling enabled, else null.
     */
    public final View findScrollingChild(View view) {
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0, count = group.getChildCount(); i < count; i++) {
                View scrollingChild = findScrollingChild(group.getChildAt(i));
                if (scrollingChild != null) {
                    return scrollingChild;
                }
            }
        }
        return null;
    }

    public final void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
    }

    public final void setBottomSheetCallback(BottomSheetCallback callback) {
        this.callback = callback;
    }

    @State
    public final int getState() {
        return state;
    }

    /**
     * Repeated states are ignored. The state is stored even without a live sheet, but the skin
     * view is told only when both the sheet and the callback exist, and the callback must be a
     * RTILabVodSkinView.CustomBottomSheetCallback for the cast to succeed.
     */
    public final void setState(@State final int state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        View bottomSheet = (View) viewRef.get();
        if (bottomSheet != null) {
            if (callback != null) {
                RTILabVodSkinView skinView = ((RTILabVodSkinView.CustomBottomSheetCallback) callback).skinView;
                // Expanding stops the next-content countdown: its subscription is disposed and its
                // CountDownTimer cancelled, each then nulled so a later expand skips them, and the
                // binge view's progress is set to 100.
                if (state == STATE_EXPANDED) {
                    skinView.beforeSheetExpanded();
                    NextContentViewHelper nextContentViewHelper = skinView.nextContentHelper;
                    // Stop the next content countdown while the sheet is open
                    RTILabUICountdownTimer countdownTimer = nextContentViewHelper.countdownTimer;
                    if (countdownTimer != null) {
                        Disposable disposable = countdownTimer.lifecycleSubscription;
                        if (disposable != null) {
                            disposable.dispose();
                            countdownTimer.lifecycleSubscription = null;
                        }
                        CountDownTimer countDownTimer = countdownTimer.countDownTimer;
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countdownTimer.countDownTimer = null;
                        }
                        nextContentViewHelper.countdownTimer = null;
                    }
                    RTILabNextContentSkin nextContentSkin = nextContentViewHelper.bingeView;
                    if (nextContentSkin != null) {
                        nextContentSkin.setProgress(100);
                    }
                    skinView.afterSheetExpanded();
                } else if (state == STATE_COLLAPSED) {
                    skinView.onSheetCollapsed();
                }
                // Each change passes the raw state code to the adapter as its view mode and
                // redraws all items.
                RelatedContentAdapter relatedContentAdapter = skinView.relatedAdapter;
                if (relatedContentAdapter != null) {
                    relatedContentAdapter.viewMode = state;
                    relatedContentAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Uses the same settle pattern as a release, toward collapsedOffset; viewDragHelper must
     * exist, so this only works after onLayoutChild.
     */
    public final void settleToCollapsed(View child) {
        int target = collapsedOffset;
        if (viewDragHelper.smoothSlideViewTo(
                child, child.getLeft(), target)) {
            setState(STATE_SETTLING);
            ViewCompat.postOnAnimation(child, new CustomBottomSheetBehavior.SettleRunnable(child, STATE_COLLAPSED));
        } else {
            setState(STATE_COLLAPSED);
        }
    }

    /**
     * A utility function to be used for implementing {@link View#onSaveInstanceState()} for child views of {@link CoordinatorLayout} that may contain a bottom sheet.
     */
    @Override
    public final Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
        return new CustomBottomSheetBehavior.SavedState(state);
    }

    /**
     * A utility function to be used for implementing {@link View#onRestoreInstanceState(Parcelable)}
     * for child views of {@link CoordinatorLayout} that may contain a bottom sheet.
     */
    @Override
    public final void onRestoreInstanceState(CoordinatorLayout parent, V child, Parcelable state) {
        // The parcel must be a SavedState or the cast throws. The child is not moved here; the
        // next onLayoutChild places it by the restored state.
        CustomBottomSheetBehavior.SavedState ss = (CustomBottomSheetBehavior.SavedState) state;
        // Intermediate states are restored as collapsed state
        if (ss.state == STATE_DRAGGING || ss.state == STATE_SETTLING) {
            this.state = STATE_COLLAPSED;
        } else {
            this.state = ss.state;
        }
    }

    @Override
    public final boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        // Consumes flings from the tracked scroll child while the sheet is not expanded, so the
        // content does not fling under a partly open sheet.
        return (target == nestedScrollingChildRef.get())
                && (state != STATE_EXPANDED);
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes, int type) {
        lastNestedScrollDy = 0;
        nestedScrolled = false;
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int type) {
        if (target != nestedScrollingChildRef.get()) {
            return;
        }
        int currentTop = child.getTop();
        int newTop = currentTop - dy;
        // An upward scroll moves the sheet by dy and stops at expandedOffset. Example: top 300,
        // expandedOffset 200 and dy 150 give newTop 150, so 100 is consumed and the sheet expands;
        // an expanded sheet consumes 0, leaving the scroll to the content.
        if (dy > 0) { // Upward
            if (newTop < expandedOffset) {
                consumed[1] = currentTop - expandedOffset;
                ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                setState(STATE_EXPANDED);
            } else {
                consumed[1] = dy;
                ViewCompat.offsetTopAndBottom(child, -dy);
                setState(STATE_DRAGGING);
            }
        } else if (dy < 0) { // Downward
            // A downward scroll reaches the sheet only once the content is at its top, and stops
            // at collapsedOffset. Example: top 650, collapsedOffset 700 and dy -100 consume -50,
            // moving the sheet down by 50.
            if (!target.canScrollVertically(-1)) {
                if (newTop > collapsedOffset) {
                    consumed[1] = currentTop - collapsedOffset;
                    ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                    setState(STATE_COLLAPSED);
                } else {
                    consumed[1] = dy;
                    ViewCompat.offsetTopAndBottom(child, -dy);
                    setState(STATE_DRAGGING);
                }
            }
        }
        // The slide is reported and the gesture marked as scrolled even when nothing was consumed.
        dispatchOnSlide(child.getTop());
        lastNestedScrollDy = dy;
        nestedScrolled = true;
    }

    @Override
    public final void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
        // A sheet at expandedOffset ends expanded even if this gesture never scrolled it.
        if (child.getTop() == expandedOffset) {
            setState(STATE_EXPANDED);
            return;
        }
        if (nestedScrollingChildRef == null || target != nestedScrollingChildRef.get() || !nestedScrolled) {
            return;
        }

        int top;
        int targetState;

        // The last dy decides the way velocity does on a drag release: up expands, down collapses,
        // and zero picks the nearer offset.
        if (lastNestedScrollDy > 0) {
            top = expandedOffset;
            targetState = STATE_EXPANDED;
        } else if (lastNestedScrollDy == 0) {
            int currentTop = child.getTop();
            if (Math.abs(currentTop - expandedOffset) < Math.abs(currentTop - collapsedOffset)) {
                top = expandedOffset;
                targetState = STATE_EXPANDED;
            } else {
                top = collapsedOffset;
                targetState = STATE_COLLAPSED;
            }
        } else {
            top = collapsedOffset;
            targetState = STATE_COLLAPSED;
        }

        if (viewDragHelper.smoothSlideViewTo(
                child, child.getLeft(), top)) {
            setState(STATE_SETTLING);
            ViewCompat.postOnAnimation(child, new CustomBottomSheetBehavior.SettleRunnable(child, targetState));
        } else {
            setState(targetState);
        }
        // Cleared so that a later stop without scrolling does not settle again.
        nestedScrolled = false;
    }

    /**
     * Runs once per animation frame while the helper keeps settling; when it stops, it sets the
     * target state, which may notify the skin view.
     */
    public class SettleRunnable implements Runnable {

        public final View view;

        @State
        public final int targetState;

        public SettleRunnable(View view, @State int targetState) {
            this.view = view;
            this.targetState = targetState;
        }

        @Override
        public final void run() {
            if (viewDragHelper != null
                    && viewDragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(view, this);
            } else {
                setState(targetState);
            }
        }
    }

    /**
     * Source-only marker for int parameters and return values that hold the state codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public @interface State {}
}
