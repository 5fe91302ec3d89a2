// A small stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which Maven
// Central does not serve. Only the members the app calls: logEvent, writing each event to the log.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {

    fun logEvent(name: String, params: Bundle?) {
        Log.d("FirebaseAnalytics", "event $name $params")
    }

    companion object {
        internal val instance = FirebaseAnalytics()
    }
}
