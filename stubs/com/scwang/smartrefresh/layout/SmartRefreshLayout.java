// Stand-in for SmartRefreshLayout (not served): its content is pulled down to show the header and refresh.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Lays the content out below a header and moves both down by the pulled offset through
 * requestLayout; unlike SmartRefreshLayout, which animates its header open and closed, this stub
 * jumps straight to each new offset.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private final int touchSlop;
    private RefreshHeader header;
    private int[] primaryColors;
    private OnRefreshListener refreshListener;
    private boolean refreshing;
    private int offset;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPrimaryColorsId(int... colorIds) {
        primaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            primaryColors[i] = getResources().getColor(colorIds[i], getContext().getTheme());
        }
        if (header != null) {
            header.setPrimaryColors(primaryColors);
        }
    }

    public void setRefreshHeader(RefreshHeader refreshHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = refreshHeader;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (primaryColors != null) {
            header.setPrimaryColors(primaryColors);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Shows the header refreshing, without telling the listener: the caller loads by itself. */
    public void autoRefreshAnimationOnly() {
        refreshing = true;
        // The library's autoRefreshAnimationOnly animates the header open; here the content jumps
        // to the header's height at once.
        setOffset(headerHeight());
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
        // The library's finishRefresh animates the header closed; here the offset drops to zero at
        // once.
        setOffset(0);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (header == null || getChildAt(i) != header.getView()) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private int headerHeight() {
        return header != null ? Math.max(header.getView().getMeasuredHeight(), header.getView().getMinimumHeight()) : 0;
    }

    private void setOffset(int value) {
        if (value != offset) {
            offset = value;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isHeader = header != null && child == header.getView();
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), isHeader
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    /** The header sits just above the content, which is moved down by the pulled distance. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        if (content != null) {
            content.layout(0, offset, r - l, offset + content.getMeasuredHeight());
        }
        if (header != null) {
            View view = header.getView();
            view.layout(0, offset - headerHeight(), r - l, offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = content();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && header != null && event.getY() - downY > touchSlop
                        && (content == null || !content.canScrollVertically(-1))) {
                    dragging = true;
                }
                break;
        }
        return dragging;
    }

    /** Pulled past the header's height and let go, the layout refreshes; less than that, it springs back. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && header != null) {
                    setOffset((int) Math.max(0, Math.min((event.getY() - downY) / 2, headerHeight() * 2)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (!refreshing && header != null && offset >= headerHeight()) {
                    autoRefreshAnimationOnly();
                    if (refreshListener != null) {
                        refreshListener.onRefresh(this);
                    }
                } else if (!refreshing) {
                    setOffset(0);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
