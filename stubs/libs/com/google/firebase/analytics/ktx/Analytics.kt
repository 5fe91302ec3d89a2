// A small stand-in for Firebase Analytics KTX (com.google.firebase:firebase-analytics-ktx), which
// Maven Central does not serve. Only the member the app calls: Firebase.analytics.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
