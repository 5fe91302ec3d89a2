package firebase

import firebase.FirebaseApp

/**
 * Extension on t8.a_2 whose receiver is never read, so any instance works.
 */
fun t8.a_2.getFirebaseApp(): FirebaseApp {
    return FirebaseApp.getInstance()
}
