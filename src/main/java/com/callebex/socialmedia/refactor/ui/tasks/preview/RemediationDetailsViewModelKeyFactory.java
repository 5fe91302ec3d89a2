package com.callebex.socialmedia.refactor.ui.tasks.preview;

import aa.a_2;

import dagger.internal.Preconditions;

public final class RemediationDetailsViewModelKeyFactory implements a_2 {
    /**
     * Key under which RemediationDetailsViewModel is bound, taken from
     * RemediationDetailsViewModelKey.
     */
    static public String provideKey() {
        return Preconditions.d(RemediationDetailsViewModelKey.viewModelClassName());
    }
}
