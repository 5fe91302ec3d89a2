package com.callebex.socialmedia.refactor.ui.authorization.forgotusername

import androidx.lifecycle.MutableLiveData
import com.callebex.socialmedia.refactor.ui.BaseViewModel

/**
 * ViewModel for the ForgotUsername screen to manage and handle username data.
 */
class ForgotUsernameViewModel : BaseViewModel() {

    // LiveData is used to observe changes in the username from the UI.
    // MutableLiveData allows setting new values to the LiveData from the ViewModel.
    val usernameLiveData: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * Sets the username value and updates the LiveData.
     */
    fun postUsername(username: String) {
        // setValue delivers synchronously to observers and must be called on the main thread.
        usernameLiveData.setValue(username)
    }
}
