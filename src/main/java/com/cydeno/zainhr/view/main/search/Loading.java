/*
 * A FrameLayout that fills itself with the custom_loading layout whichever constructor is used,
 * and keeps a reference to that layout's progress_wheel.
 */
package com.cydeno.zainhr.view.main.search;

import android.content.Context;
import android.util.AttributeSet;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.rey.material.widget.FrameLayout;
import com.zain.jo.ZConnect.R;

public class Loading extends FrameLayout {
    private ProgressWheel progressWheel;
    public Loading(Context context) {
        super(context);
        initView();
    }

    public Loading(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public Loading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    /**
     * Passing this as the root attaches the inflated views to this frame, which is why
     * findViewById can find progress_wheel right afterwards.
     */
    private void initView() {
        inflate(getContext(), R.layout.custom_loading, this);
        progressWheel = (ProgressWheel) findViewById(R.id.progress_wheel);
    }
}
