/*
 * Carries the destination and ids taken from the notification intent from the activity to the
 * landing fragment. Set the ids before navigateTo, because the fragment reads them as the
 * destination arrives.
 */
package com.callebex.socialmedia.refactor.ui.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callebex.socialmedia.refactor.ui.BaseViewModel

class NotificationViewModel : BaseViewModel() {
    private val _destination = MutableLiveData<NotificationDestination?>(null)
    val destination: LiveData<NotificationDestination?> by ::_destination

    var postId: Long = 0
        private set

    var remediationId:Long =0
        private set

     fun setPostId(id: Long) { postId = id }

    fun navigateTo(notificationDestination: NotificationDestination) {
        _destination.value = notificationDestination
    }

    fun setRemediationId( id: Long) { remediationId = id}
}
