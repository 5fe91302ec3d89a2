/*
 * Loads location items for the current nmlsId from TagService into LiveData and keeps the user's
 * chosen location pair, which starts as null. Both values are exposed only as read-only LiveData.
 */
package com.callebex.socialmedia.refactor.ui.mybusiness

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.TagService
import app.locations.adapters.LocationItem
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.response.locations.MyBusinessLocation
import kotlinx.coroutines.launch

class MyBusinessViewModel(

  private val myBusinessRepository: TagService

) : BaseViewModel() {

  private val links =
    MutableLiveData<List<LocationItem>>()

  private val selectedLocation =
    MutableLiveData<Pair<MyBusinessLocation, String?>?>(null)

  val locationResult: LiveData<Pair<MyBusinessLocation, String?>?> = selectedLocation
  val linkResult: LiveData<List<LocationItem>> = links

  fun loadLinks() {
    // Without an id nothing is loaded. A load already in progress also makes the call a no-op, so
    // overlapping calls do not start a second request.
    val nmlsId = nmlsId ?: return
    if (loadingMutable.value == true) {
      return
    }
    loadingMutable.value = true
    val job = createCoroutineScope().launch {
      links.value = myBusinessRepository.getLocationItems(nmlsId)
      loadingMutable.value = false
    }
    jobs.add(job)
  }

  fun setLocationResult(location: Pair<MyBusinessLocation, String?>?) {
    selectedLocation.value = location
  }
}
