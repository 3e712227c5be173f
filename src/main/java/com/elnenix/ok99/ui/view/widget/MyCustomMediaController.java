/*
 * Extends the media controller with a spinning progress circle, added as a child at construction.
 * The circle stays visible until hindLoading sets it GONE, and nothing here shows it again.
 */
package com.elnenix.ok99.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import io.vov.vitamio.widget.MediaController;

/**
 * 视频播放控制器: 带一个缓冲中的进度圈, 缓冲结束后由 hindLoading() 隐藏。
 */
public class MyCustomMediaController extends MediaController {

    private ProgressBar mLoadingView;

    public MyCustomMediaController(Context context) {
        super(context);
        initView(context);
    }

    public MyCustomMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mLoadingView = new ProgressBar(context);
        // Wrap-content size with Gravity.CENTER keeps the circle in the middle of the controller.
        LayoutParams params = new LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(mLoadingView, params);
    }

    /**
     * 隐藏缓冲进度
     */
    public void hindLoading() {
        // GONE rather than INVISIBLE, so the circle no longer takes layout space.
        mLoadingView.setVisibility(GONE);
    }
}
