// Stand-in for daimajia AndroidSwipeLayout (not served): a row whose last child (the surface) slides aside to show
// the views added for its left and right edges.
package com.daimajia.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class SwipeLayout extends FrameLayout {

    /**
     * Only two edges exist here; the library's DragEdge also has Top and Bottom.
     */
    public enum DragEdge { Left, Right }

    /** LayDown: the edge views lie under the surface; PullOut: they slide in beside it. */
    public enum ShowMode { LayDown, PullOut }

    /**
     * This stub's listener has three callbacks; the library's also declares onStartClose, onUpdate
     * and onHandRelease, which nothing here calls.
     */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    public interface OnLayout {
        void onLayout(SwipeLayout layout);
    }

    private enum Status { Closed, Middle, Open }

    private final Map<DragEdge, View> edgeViews = new EnumMap<>(DragEdge.class);
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final List<OnLayout> layoutListeners = new ArrayList<>();
    private final int touchSlop;
    private ShowMode showMode = ShowMode.PullOut;
    private DragEdge currentEdge = DragEdge.Right;
    private boolean rightSwipeEnabled = true;
    private Status status = Status.Closed;
    private int offset;
    private ValueAnimator animator;
    private float downX;
    private int downOffset;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addDrag(DragEdge edge, View child) {
        edgeViews.put(edge, child);
        requestLayout();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    public void setRightSwipeEnabled(boolean enabled) {
        rightSwipeEnabled = enabled;
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void addOnLayoutListener(OnLayout listener) {
        layoutListeners.add(listener);
    }

    public void open(boolean smooth, DragEdge edge) {
        currentEdge = edge;
        moveTo(openOffset(edge), smooth, true);
    }

    public void open(boolean smooth, boolean notify) {
        moveTo(openOffset(currentEdge), smooth, notify);
    }

    public void close() {
        close(true, true);
    }

    public void close(boolean smooth, boolean notify) {
        moveTo(0, smooth, notify);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View surface = getChildAt(getChildCount() - 1);
        if (surface == null) {
            return;
        }
        int l = getPaddingLeft() + offset;
        surface.layout(l, surface.getTop(), l + surface.getMeasuredWidth(), surface.getBottom());
        View leftView = edgeViews.get(DragEdge.Left);
        if (leftView != null && leftView != surface) {
            int x = showMode == ShowMode.PullOut ? surface.getLeft() - leftView.getMeasuredWidth() : getPaddingLeft();
            leftView.layout(x, leftView.getTop(), x + leftView.getMeasuredWidth(), leftView.getBottom());
        }
        View rightView = edgeViews.get(DragEdge.Right);
        if (rightView != null && rightView != surface) {
            int x = showMode == ShowMode.PullOut ? surface.getRight()
                    : getWidth() - getPaddingRight() - rightView.getMeasuredWidth();
            rightView.layout(x, rightView.getTop(), x + rightView.getMeasuredWidth(), rightView.getBottom());
        }
        for (OnLayout listener : new ArrayList<>(layoutListeners)) {
            listener.onLayout(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return true;
    }

    /** Follows a horizontal drag of the surface; on release it settles open or closed, whichever is nearer. */
    private boolean track(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downOffset = offset;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    int target = downOffset + (int) dx;
                    target = Math.max(openOffset(DragEdge.Right), Math.min(openOffset(DragEdge.Left), target));
                    if (target != 0) {
                        currentEdge = target < 0 ? DragEdge.Right : DragEdge.Left;
                    }
                    apply(target, true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    int full = openOffset(currentEdge);
                    // Release settles by distance alone, opening past half the open width; the
                    // library also weighs the fling speed.
                    moveTo(Math.abs(offset) * 2 > Math.abs(full) ? full : 0, true, true);
                    return true;
                }
                break;
        }
        return dragging;
    }

    private int openOffset(DragEdge edge) {
        View view = edgeViews.get(edge);
        if (view == null || (edge == DragEdge.Right && !rightSwipeEnabled)) {
            return 0;
        }
        return edge == DragEdge.Right ? -view.getMeasuredWidth() : view.getMeasuredWidth();
    }

    private void moveTo(int target, boolean smooth, final boolean notify) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!smooth || target == offset) {
            apply(target, notify);
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                apply((Integer) animation.getAnimatedValue(), notify);
            }
        });
        animator.start();
    }

    private void apply(int newOffset, boolean notify) {
        if (newOffset != offset) {
            offset = newOffset;
            requestLayout();
        }
        Status next = offset == 0 ? Status.Closed : offset == openOffset(currentEdge) ? Status.Open : Status.Middle;
        Status previous = status;
        status = next;
        if (!notify || next == previous) {
            return;
        }
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
            if (previous == Status.Closed) {
                listener.onStartOpen(this);
            }
            if (next == Status.Open) {
                listener.onOpen(this);
            } else if (next == Status.Closed) {
                listener.onClose(this);
            }
        }
    }
}
