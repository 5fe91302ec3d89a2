/*
 * The component type that injectActivity casts to before injecting the update activity.
 */
package com.callebex.socialmedia.refactor.ui.authorization.update;

public interface UpdateActivity_GeneratedInjector {
   void injectUpdateActivity(UpdateActivity activity);
}
