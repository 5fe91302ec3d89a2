package entrypoint

import android.content.Context

/**
 * Always resolves against the application context, never the context passed in.
 */
object EntryPoints {
    @JvmStatic
    fun <T> getEntryPoint(
        context: Context,
        entryPoint: Class<T>,
    ): T {
        return r9.a_2.a(
            v9.a_2.a(context.applicationContext),
            entryPoint,
        )
    }
}
