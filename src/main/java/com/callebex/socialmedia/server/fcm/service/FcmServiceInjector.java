/*
 * Contract the service component fulfils so the base class can fill an FCMService's fields.
 */
package com.callebex.socialmedia.server.fcm.service;

public interface FcmServiceInjector {
    void injectService(FCMService service);
}
