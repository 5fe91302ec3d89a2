/*
 * Turns each MainApi call into a plain result: a successful HTTP response yields its parsed body,
 * and any other status throws ControlledException with a fixed message plus the server's error
 * text. All six methods follow the same call, check isSuccessful, then return or throw sequence.
 * Callers must handle both a null result and the exception.
 */
package com.callebex.socialmedia.refactor.api.main

import com.callebex.socialmedia.data.exception.ControlledException
import com.callebex.socialmedia.server.request.PushBody
import com.callebex.socialmedia.server.response.CountObj
import com.callebex.socialmedia.server.response.HasNewMessagesStatus
import com.callebex.socialmedia.server.response.SocialLinkConnectedStatus
import com.callebex.socialmedia.server.response.socialdiscovery.AttestationStatusDTO

/**
 * Holds no state beyond mainApi, so calls are independent and may run in any order.
 */
class MainMenuRetrofitService (private val mainApi: MainApi) : MainService {

  override suspend fun getAttestationStatus(token: String): AttestationStatusDTO? {
    val response = mainApi.getAttestationStatus(token)

    if (response.isSuccessful){
      // The body can be null even on success, for example a 204 reply, which is why the return
      // type is nullable.
      return response.body()
    } else {
      // The error body may be absent, leaving errorText null; string() consumes the stream, so it
      // is read once here.
      val errorText = response.errorBody()?.string()
      throw ControlledException("Could not get Attestation Status", errorText)
    }
  }

  override suspend fun getSocialLinkConnectedStatus(token: String): SocialLinkConnectedStatus? {
    val response = mainApi.getSocialLinkConnectedStatus(token)

    if (response.isSuccessful){
      return response.body()
    } else {
      val errorText = response.errorBody()?.string()
      throw ControlledException("Could not get Link Badge", errorText)
    }
  }

  override suspend fun getRemediationsBadge (token: String): HasNewMessagesStatus? {
    val response = mainApi.getRemediationsBadge(token)

    if (response.isSuccessful){
      return response.body()
    } else {
      val errorText = response.errorBody()?.string()
      throw ControlledException("Could not get Remediation Badge", errorText)
    }
  }

  override suspend fun getPublisherRequestCount (token: String): CountObj? {
    val response = mainApi.getPublisherRequestCount(token)

    if (response.isSuccessful){
      return response.body()
    } else {
      val errorText = response.errorBody()?.string()
      throw ControlledException("Could not get Publisher Badge", errorText)
    }
  }

  override suspend fun getThreadsBadge (token: String): HasNewMessagesStatus? {
    val response = mainApi.getThreadsBadge(token)

    if (response.isSuccessful){
      return response.body()
    } else {
      val errorText = response.errorBody()?.string()
      throw ControlledException("Could not get Message Badge", errorText)
    }
  }

  override suspend fun registerPushSession (pushBody: PushBody){
    val response = mainApi.registerPushSession(pushBody)

    if (response.isSuccessful){
      // Only the success status matters here; any response body is ignored.
      return
    } else {
      val errorText = response.errorBody()?.string()
      throw ControlledException("Could not save push token", errorText)
    }
  }
}
