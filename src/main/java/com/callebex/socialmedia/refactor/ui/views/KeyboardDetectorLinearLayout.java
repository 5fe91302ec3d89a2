/*
 * LinearLayout that infers the soft keyboard's state from height changes. On each onMeasure it
 * compares the height being proposed with the current height and tells every registered
 * KeyboardListener whether the keyboard was shown or hidden, then measures as usual. Listeners are
 * called in the order they were added.
 */
package com.callebex.socialmedia.refactor.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class KeyboardDetectorLinearLayout extends LinearLayout {

    /**
     * Listeners in the order they were added; a listener added twice is notified twice per change.
     */
    private List<KeyboardListener> listeners = new ArrayList<>();

    public KeyboardDetectorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void notifyKeyboardHidden() {
        for (KeyboardListener listener : listeners) {
            listener.onKeyboardHidden();
        }
    }

    private void notifyKeyboardShown() {
        for (KeyboardListener listener : listeners) {
            listener.onKeyboardShown();
        }
    }

    public void addKeyboardListener(KeyboardListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a current height of 1800 px with a proposed 1100 px reports shown, and
        // equal heights report nothing. Before the first layout, getHeight() is 0, so the first
        // measure with a positive height reports hidden.
        int proposedHeight = MeasureSpec.getSize(heightMeasureSpec);
        int currentHeight = getHeight();

        // A shrinking layout is taken as the soft keyboard opening, a growing one as it closing
        if (currentHeight > proposedHeight) {
            notifyKeyboardShown();
        } else if (currentHeight < proposedHeight) {
            notifyKeyboardHidden();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface KeyboardListener {
        void onKeyboardShown();
        void onKeyboardHidden();
    }
}
