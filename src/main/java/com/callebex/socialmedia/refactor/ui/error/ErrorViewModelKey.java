package com.callebex.socialmedia.refactor.ui.error;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the ErrorViewModel class name as a string key, through both Provider.get and the static
 * provide.
 */
public final class ErrorViewModelKey implements Provider {
	@Override
	public String get() {
		return provide();
	}

	public static String provide() {
		return Preconditions.checkNotNullFromProvides(ErrorViewModelNames.getClassName());
	}
}
