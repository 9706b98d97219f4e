/*
 * Reports soft-keyboard open and close changes of an activity's window to one listener. After
 * start() registers it with the given ViewTreeObserver, every global layout compares the root
 * view's height with the bottom of the window's visible frame. An event is sent only when the
 * result differs from the last reported state. Once the activity is finishing, the next layout
 * removes the observer instead of measuring.
 */
package com.weldatra.advodroid.util.text;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells the listener each time the soft keyboard opens or closes, judged after each layout by how
 * much of the root view the window leaves visible (hidden beyond 15%: open).
 */
public class KeyboardObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    public static class KeyboardVisibilityEvent {
        public final boolean isOpened;

        KeyboardVisibilityEvent(boolean isOpened) {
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
    /**
     * Last state reported to the listener; it starts false, so a keyboard that is already closed
     * at the first layout produces no event.
     */
    private boolean opened;

    public KeyboardObserver(View root, ViewTreeObserver viewTreeObserver, Activity activity) {
        this.root = root;
        this.viewTreeObserver = viewTreeObserver;
        this.activity = activity;
    }

    public void start() {
        viewTreeObserver.addOnGlobalLayoutListener(this);
    }

    public void setListener(KeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        if (activity.isFinishing()) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            return;
        }
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getRootView().getHeight();
        // Example: a root height of 2000 and a visible bottom of 1400 leave 600 hidden, more than
        // 300 (15%), so open; a bottom of 1900 hides only 100, so closed.
        boolean nowOpened = height - visible.bottom > height * 0.15f;
        if (nowOpened != opened && listener != null) {
            opened = nowOpened;
            listener.onKeyboardVisibilityChanged(new KeyboardVisibilityEvent(nowOpened));
        }
    }
}
