/*
 * Supplies the RemediationDetailsViewModel class-name key after passing it through Dagger's
 * not-null check for provided values.
 */
package com.callebex.socialmedia.refactor.ui.tasks.preview;

import dagger.internal.Preconditions;

public final class RemediationDetailsViewModelKeyFactory {
    static public String provideKey() {
        return Preconditions.checkNotNullFromProvides(RemediationDetailsViewModelKey.viewModelClassName());
    }
}
