package firebase

import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase

/**
 * Extension on Firebase whose receiver is never read, so any instance works.
 */
fun Firebase.getFirebaseApp(): FirebaseApp {
    return FirebaseApp.getInstance()
}
