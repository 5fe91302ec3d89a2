/*
 * Wraps a layout whose only view is a TextView, so the root and the textView field refer to the
 * same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Класс, обозначающий binding для разметки из одного TextView
 */
public final class CommentsComponentBinding {
    private final TextView rootView;

    public final TextView textView;

    private CommentsComponentBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    /**
     * A null view is rejected with a NullPointerException, and a non-null view that is not a
     * TextView fails on the cast below.
     */
    public static CommentsComponentBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) view;
        return new CommentsComponentBinding(textView, textView);
    }
}
