/*
 * Wraps fragment_task_messages, whose root is a KeyboardDetectorLinearLayout holding a message
 * field, a send button and an included list screen. bind finds the field and the button directly,
 * then hands the included view to ScreenListBinding.bind, so the nested binding is complete before
 * this one is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.callebex.socialmedia.R;
import com.callebex.socialmedia.refactor.ui.views.KeyboardDetectorLinearLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Класс, обозначающий binding для разметки fragment_task_messages
 */
public final class FragmentTaskMessagesBinding {
    private final KeyboardDetectorLinearLayout rootView;

    public final AppCompatEditText findingMessagesField;

    public final TextView findingMessagesSendButton;

    /**
     * Nested binding for the included screen_list; that screen's views are reached through this
     * field.
     */
    public final ScreenListBinding listScreen;

    /**
     * Same object as rootView, exposed as a public field in addition to getRoot.
     */
    public final KeyboardDetectorLinearLayout rootLayout;

    private FragmentTaskMessagesBinding(KeyboardDetectorLinearLayout rootView, AppCompatEditText findingMessagesField, TextView findingMessagesSendButton, ScreenListBinding listScreen, KeyboardDetectorLinearLayout rootLayout) {
        this.rootView = rootView;
        this.findingMessagesField = findingMessagesField;
        this.findingMessagesSendButton = findingMessagesSendButton;
        this.listScreen = listScreen;
        this.rootLayout = rootLayout;
    }

    public static FragmentTaskMessagesBinding bind(View view) {
        int id = R.id.finding_messages_field;
        AppCompatEditText findingMessagesField = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (findingMessagesField != null) {
            id = R.id.finding_messages_send_btn;
            TextView findingMessagesSendButton = (TextView) ViewBindings.findChildViewById(view, id);
            if (findingMessagesSendButton != null) {
                // The included view is fetched as a plain View and validated by
                // ScreenListBinding.bind. That call throws its own missing-view exception naming a
                // child of the include, not list_screen, and it also requires the included root to
                // be a ConstraintLayout.
                id = R.id.list_screen;
                View findViewById = ViewBindings.findChildViewById(view, id);
                if (findViewById != null) {
                    ScreenListBinding listScreen = ScreenListBinding.bind(findViewById);
                    KeyboardDetectorLinearLayout rootLayout;
                    // Both locals receive the same cast root, which fills the rootView and
                    // rootLayout slots of the constructor.
                    KeyboardDetectorLinearLayout rootLayout1 = rootLayout = (KeyboardDetectorLinearLayout) view;
                    return new FragmentTaskMessagesBinding(rootLayout, findingMessagesField, findingMessagesSendButton, listScreen, rootLayout1);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with viewGroup as parent only for layout parameters, adds the view to viewGroup
     * when attachToParent is true, and then runs the new view through bind.
     */
    public static FragmentTaskMessagesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_task_messages, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public KeyboardDetectorLinearLayout getRoot() {
        return this.rootView;
    }
}
