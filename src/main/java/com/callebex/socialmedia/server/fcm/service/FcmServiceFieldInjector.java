/*
 * Static setters that assign each dependency straight into an FCMService field, one setter per
 * field. Each call overwrites whatever the field held and stores the given value as is, including
 * null. This works only because FCMService in this package exposes those fields to package access.
 */
package com.callebex.socialmedia.server.fcm.service;

import com.callebex.socialmedia.data.LocalStorage;
import com.callebex.socialmedia.refactor.manager.analytics.AnalyticsManager;
import com.callebex.socialmedia.refactor.repository.SessionRepositoryImpl;

public final class FcmServiceFieldInjector {
    public static void injectRepository(FCMService service, SessionRepositoryImpl repository) {
        service.sessionRepository = repository;
    }

    public static void injectLocalStorage(FCMService service, LocalStorage localStorage) {
        service.localStorage = localStorage;
    }

    public static void injectAnalyticsManager(FCMService service, AnalyticsManager analyticsManager) {
        service.analyticsManager = analyticsManager;
    }
}
