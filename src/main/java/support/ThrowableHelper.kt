/*
 * Open helper that attaches a suppressed exception through reflection and does nothing when no
 * matching addSuppressed method exists. It also returns the default random source. Subclasses can
 * override both.
 */
package support

import kotlin.random.Random

public open class ThrowableHelper {
    // Throwable's suppression methods, looked up by reflection
    private object SuppressedMethods {
        val addSuppressedMethod = Throwable::class.java.methods.find {
            it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java
        }
        val getSuppressedMethod = Throwable::class.java.methods.find {
            it.name == "getSuppressed"
        }
    }

    public open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    public open fun newRandom(): Random = Random.Default
}
