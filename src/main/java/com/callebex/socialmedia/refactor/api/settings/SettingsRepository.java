/*
 * Declares account settings operations keyed by nmlsId: reading the phone number, and changing the
 * password, email or phone from plain String values. The three change methods declare the checked
 * ControlledException, so Java callers must catch it or rethrow it.
 */
package com.callebex.socialmedia.refactor.api.settings;

import com.callebex.socialmedia.data.exception.ControlledException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SettingsRepository {
   Object getPhoneNumber(String nmlsId, Continuation<? super String> continuation);

   Object changePassword(String nmlsId, String password, Continuation<? super Unit> continuation) throws ControlledException;

   Object changeEmail(String nmlsId, String email, Continuation<? super Unit> continuation) throws ControlledException;

   Object changePhone(String nmlsId, String phone, Continuation<? super Unit> continuation) throws ControlledException;
}
