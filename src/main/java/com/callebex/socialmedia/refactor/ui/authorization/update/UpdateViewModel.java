/*
 * View model with one getter that strips flavour suffixes from a fixed application id.
 */
package com.callebex.socialmedia.refactor.ui.authorization.update;

import com.callebex.socialmedia.refactor.ui.BaseViewModel;

import kotlin.text.StringsKt;

public final class UpdateViewModel extends BaseViewModel {
   // Application id with the build-flavour suffixes removed
   public final String getBasePackageName() {
      // The replacements are case-sensitive and run in the order .stage, .release, .preprod,
      // .demo. "com.example.app" contains none of them, so it comes back unchanged.
      return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace("com.example.app", ".stage", "", false), ".release", "", false), ".preprod", "", false), ".demo", "", false);
   }
}
