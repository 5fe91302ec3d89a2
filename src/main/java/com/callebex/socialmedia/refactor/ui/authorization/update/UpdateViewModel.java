package com.callebex.socialmedia.refactor.ui.authorization.update;

import com.callebex.socialmedia.refactor.ui.BaseViewModel;

import kotlin.text.k_2;

public final class UpdateViewModel extends BaseViewModel {
   // Application id with the build-flavour suffixes removed
   public final String getBasePackageName() {
      // Each call's result feeds the next, so the suffixes are handled in the order stage,
      // release, preprod, demo.
      return k_2.z(k_2.z(k_2.z(k_2.z("com.example.app", ".stage", "", false, 4, null), ".release", "", false, 4, null), ".preprod", "", false, 4, null), ".demo", "", false, 4, null);
   }
}
