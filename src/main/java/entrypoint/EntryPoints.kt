/*
 * Looks up a Hilt entry point on the application's components, so any Context, even an Activity,
 * reaches the same application.
 */
package entrypoint

import android.content.Context

object EntryPoints {
    @JvmStatic
    fun <T> getEntryPoint(
        context: Context,
        entryPoint: Class<T>,
    ): T {
        return dagger.hilt.EntryPoints.get(
            dagger.hilt.android.internal.Contexts.getApplication(context.applicationContext),
            entryPoint,
        )
    }
}
