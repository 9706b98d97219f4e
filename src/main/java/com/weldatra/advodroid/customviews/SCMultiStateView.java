package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A FrameLayout that shows one of three states: its content (the children from the layout), a
 * loading spinner, or an error message. The spinner and the error text are created when first
 * shown.
 */
public class SCMultiStateView extends FrameLayout {
    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;

    private int mViewState = STATE_CONTENT;
    private ProgressBar mLoadingView;
    private TextView mErrorView;
    private final Map<View, Integer> mContentVisibility = new HashMap<>();

    public SCMultiStateView(Context context) {
        super(context);
    }

    public SCMultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SCMultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getViewState() {
        return mViewState;
    }

    /**
     * Shows the given state (STATE_CONTENT, STATE_LOADING or STATE_ERROR) and hides the others.
     * Content children keep the visibility they had: it is put back when the content shows again.
     */
    public void setViewState(int viewState) {
        if (viewState != STATE_CONTENT && viewState != STATE_LOADING && viewState != STATE_ERROR) {
            throw new IllegalArgumentException("Unknown view state " + viewState);
        }
        final int oldState = mViewState;
        mViewState = viewState;
        if (viewState == STATE_LOADING && mLoadingView == null) {
            mLoadingView = new ProgressBar(getContext());
            addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        if (viewState == STATE_ERROR && mErrorView == null) {
            mErrorView = new TextView(getContext());
            mErrorView.setGravity(Gravity.CENTER);
            addView(mErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mLoadingView) {
                child.setVisibility(viewState == STATE_LOADING ? View.VISIBLE : View.GONE);
            } else if (child == mErrorView) {
                child.setVisibility(viewState == STATE_ERROR ? View.VISIBLE : View.GONE);
            } else if (oldState == STATE_CONTENT && viewState != STATE_CONTENT) {
                hideContent(child);
            } else if (oldState != STATE_CONTENT && viewState == STATE_CONTENT) {
                Integer visibility = mContentVisibility.remove(child);
                child.setVisibility(visibility != null ? visibility : View.VISIBLE);
            }
        }
    }

    /**
     * Shows the error state with the given message.
     */
    public void showError(CharSequence message) {
        setViewState(STATE_ERROR);
        mErrorView.setText(message);
    }

    /**
     * The error message view, or null while the error state was never shown.
     */
    public TextView getErrorView() {
        return mErrorView;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Content added while another state shows stays hidden until the content shows.
        if (child != mLoadingView && child != mErrorView && mViewState != STATE_CONTENT) {
            hideContent(child);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        mContentVisibility.remove(child);
    }

    private void hideContent(View child) {
        mContentVisibility.put(child, child.getVisibility());
        child.setVisibility(View.GONE);
    }
}
