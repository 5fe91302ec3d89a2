/*
 * Times screens by storing a start timestamp per screen name and reporting elapsed seconds through
 * AnalyticsManager.logScreenTime when that screen ends.
 */
package com.callebex.socialmedia.refactor.manager.analytics

class ScreenTimer(private val analyticsManager: AnalyticsManager) {

    private val screenStartTimes = mutableMapOf<String, Long>()

    fun startScreen(screen: String) {
        screenStartTimes[screen] = System.currentTimeMillis()
    }

    fun endScreen(screen: String) {
        if (!screenStartTimes.containsKey(screen)) return
        val startTime = screenStartTimes[screen] ?: return
        // For example, 2500 ms elapsed gives 2.5 seconds.
        val duration = (System.currentTimeMillis() - startTime) / 1000.0
        analyticsManager.logScreenTime(screen, duration)
        screenStartTimes.remove(screen)
    }
}
