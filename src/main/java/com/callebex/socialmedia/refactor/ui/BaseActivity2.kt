/*
 * Binds a toolbar layout to the ToolbarViewModel scoped to this activity. Fragments reach that
 * same instance through their host activity, so whatever a screen posts there (title, app bar
 * visibility, action button, navigation button) is drawn into the binding's views. Subclasses call
 * setupToolbar with their binding. Each observer is tied to the activity's lifecycle, so updates
 * stop once it is destroyed. The message dialog is kept in a field so that onPause can dismiss it.
 */
package com.callebex.socialmedia.refactor.ui

import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ToolbarBinding
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants.ActionIconType
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants.Navigation
import com.callebex.socialmedia.refactor.ui.toolbar.ToolbarViewModel

abstract class BaseActivity2 : AppCompatActivity() {

    /**
     * Only the most recent dialog from showMessageDialog is held, and onPause dismisses it so it
     * is not left showing over a paused activity.
     */
    private var dialog: AlertDialog? = null

    /**
     * This is keyed to this activity, so a fragment asking requireActivity() for ToolbarViewModel
     * gets this same instance.
     */
    private val toolbarViewModel by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory).get(ToolbarViewModel::class.java)
    }

    protected fun setupToolbar(toolbarBinding: ToolbarBinding) {
        // navigation visibility
        toolbarViewModel.getNavigationVisible().observe(this) {
            toolbarBinding.warning.visibility = if (it) View.VISIBLE else View.GONE
        }
        // appBar visibility
        toolbarViewModel.getVisibility().observe(this) { visibility ->
            toolbarBinding.appBarLayout.visibility = visibility
        }
        // title
        toolbarViewModel.getTitle().observe(this) {
            toolbarBinding.title.text = it
        }
        // action
        toolbarViewModel.getAction().observe(this) {
            val action = it.first
            val listener = it.second
            // The action picks which of the two views shows. IMAGE shows actionButton with an
            // image and hides the text view, TEXT does the reverse with a string resource, and
            // NONE hides both and returns before any listener is set.
            val iv = when (action.iconType) {
                ActionIconType.IMAGE -> toolbarBinding.actionButton.also {
                    it.setImageResource(action.resourceId)
                    toolbarBinding.actionTextView.visibility = View.GONE
                    it.visibility = View.VISIBLE
                }
                ActionIconType.TEXT -> toolbarBinding.actionTextView.also {
                    it.setText(action.resourceId)
                    toolbarBinding.actionButton.visibility = View.GONE
                    it.visibility = View.VISIBLE
                }
                ActionIconType.NONE -> {
                    toolbarBinding.actionTextView.visibility = View.GONE
                    toolbarBinding.actionButton.visibility = View.GONE
                    return@observe
                }
                else -> return@observe
            }
            iv.setOnClickListener(listener)
        }
        toolbarViewModel.getActionVisible().observe(this) { enabled ->
            toolbarBinding.actionTextView.isEnabled = enabled
            toolbarBinding.actionButton.isEnabled = enabled
            // A disabled action stays visible but is dimmed to 70% opacity as well as made
            // unclickable.
            val alpha = if (enabled) 1F else 0.7F
            toolbarBinding.actionTextView.alpha = alpha
            toolbarBinding.actionButton.alpha = alpha
        }
        toolbarViewModel.getNavigation().observe(this) {
            val navigation = it.first
            val listener = it.second
            val view: ImageButton = toolbarBinding.navigationButton
            when (navigation) {
                // INVISIBLE rather than GONE keeps the button's layout space while navigation is
                // off.
                Navigation.NONE -> view.visibility = View.INVISIBLE
                Navigation.BACK, Navigation.HAMBURGER, Navigation.CLOSE -> {
                    view.setImageResource(navigation.resourceId)
                    view.visibility = View.VISIBLE
                    view.setOnClickListener(listener)
                }
            }
        }
    }

    // Shows a message; confirming it hides the view model's loading state
    protected fun showMessageDialog(viewModel: BaseViewModel, message: CharSequence?) {
        dialog = AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.hideLoading() }
                .show()
    }

    override fun onPause() {
        super.onPause()
        dialog?.dismiss()
    }

}
