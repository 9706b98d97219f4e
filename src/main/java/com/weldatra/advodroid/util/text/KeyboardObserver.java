package com.weldatra.advodroid.util.text;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches whether the soft keyboard is open, from how much of the root view the window still shows
 * after each layout. The listener hears each change (not the first state).
 */
public class KeyboardObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    /** The keyboard counts as open when it covers more than this share of the root view. */
    private static final float KEYBOARD_SHARE = 0.15f;

    public static class KeyboardVisibilityEvent {
        public final boolean isOpened;

        public KeyboardVisibilityEvent(boolean isOpened) {
            this.isOpened = isOpened;
        }
    }

    public interface KeyboardVisibilityListener {
        void onKeyboardVisibilityChanged(KeyboardVisibilityEvent event);
    }

    private final View root;
    private final ViewTreeObserver viewTreeObserver;
    private final Activity activity;
    private KeyboardVisibilityListener listener;
    private boolean opened;

    public KeyboardObserver(View root, ViewTreeObserver viewTreeObserver, Activity activity) {
        this.root = root;
        this.viewTreeObserver = viewTreeObserver;
        this.activity = activity;
    }

    public void start() {
        ViewTreeObserver observer = viewTreeObserver.isAlive() ? viewTreeObserver : root.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(this);
    }

    public void stop() {
        root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public void setListener(KeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        if (activity.isFinishing()) {
            stop();
            return;
        }
        View rootView = root.getRootView();
        int height = rootView.getHeight();
        if (height == 0) {
            return;
        }
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        boolean nowOpened = height - visible.bottom > height * KEYBOARD_SHARE;
        if (nowOpened != opened) {
            opened = nowOpened;
            if (listener != null) {
                listener.onKeyboardVisibilityChanged(new KeyboardVisibilityEvent(nowOpened));
            }
        }
    }
}
