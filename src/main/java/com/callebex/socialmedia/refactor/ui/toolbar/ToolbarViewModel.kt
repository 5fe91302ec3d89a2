/*
 * Holds toolbar state as LiveData for the screen that draws the toolbar: visibility, title, the
 * navigation and action types with their click listeners, and visibility flags for navigation and
 * action. Every setter uses setValue, so calls must be made on the main thread. The action flag
 * starts as true; every other value starts unset until its setter is called.
 */
package com.callebex.socialmedia.refactor.ui.toolbar

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants.Action
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants.Navigation

/**
 * toolbar view model
 */
class ToolbarViewModel : BaseViewModel() {

    private val visibility = MutableLiveData<Int>()
    private val title = MutableLiveData<String>()
    private val navigation = MutableLiveData<Pair<Navigation, View.OnClickListener?>>()
    private val action = MutableLiveData<Pair<Action, View.OnClickListener?>>()
    private val navigationVisible = MutableLiveData<Boolean>()
    private val actionVisible = MutableLiveData<Boolean>().apply {
        this.setValue(true)
    }

    fun setAction(action: Action, clickListener: View.OnClickListener?) {
        // Setting any action, including NONE, also shows the action again.
        this.action.setValue(action to clickListener)
        actionVisible.setValue(true)
    }

    fun clearAction() {
        // Skips the write when the action is already NONE. An unset value does not equal NONE, so
        // the first call still emits; actionVisible is left unchanged.
        if (getAction().value?.first != Action.NONE)
            this.action.setValue(Action.NONE to null)
    }

    /**
     * sets the navigation for the tool bar
     */
    fun setNavigation(navigation: Navigation, clickListener: View.OnClickListener?) {
        // Each setNavigation call hides the navigation, so the caller must call showNavigation to
        // display it again.
        hideNavigation()
        this.navigation.setValue(navigation to clickListener)
    }

    /**
     * sets the title for the tool bar
     */
    fun setTitle(title: String) {
        this.title.setValue(title)
    }

    /**
     * Expects a View visibility constant such as View.GONE or View.VISIBLE.
     */
    fun setVisibility(visibility: Int) {
        this.visibility.setValue(visibility)
    }

    /**
     * shows the navigation for the toolbar
     */
    fun showNavigation() {
        // Writes only on change, so observers are not told the same value twice; an unset value
        // counts as a change.
        if (navigationVisible.value != true)
            navigationVisible.setValue(true)
    }

    /**
     * hides the navigation for the toolbar
     */
    fun hideNavigation() {
        if (navigationVisible.value != false)
            navigationVisible.setValue(false)
    }

    /**
     * view model live data
     */
    fun getAction(): LiveData<Pair<Action, View.OnClickListener?>> = action
    fun getNavigation(): LiveData<Pair<Navigation, View.OnClickListener?>> = navigation
    fun getTitle(): LiveData<String> = title
    fun getVisibility(): LiveData<Int> = visibility
    fun getActionVisible(): LiveData<Boolean> = actionVisible
    fun getNavigationVisible(): LiveData<Boolean> = navigationVisible
    fun setActionVisible(visible: Boolean) {
        // Unlike showNavigation and hideNavigation, this writes even when the value is unchanged,
        // so observers may receive repeats.
        actionVisible.setValue(visible)
    }
}
