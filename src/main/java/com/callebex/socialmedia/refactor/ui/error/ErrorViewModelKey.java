package com.callebex.socialmedia.refactor.ui.error;

import provider.Provider;

import dagger.internal.b_2;

public final class ErrorViewModelKey implements Provider {
	public static String get() {
		// Derived from ErrorViewModelNames.getClassName(), so changing that string changes this
		// key.
		return b_2.d(ErrorViewModelNames.getClassName());
	}
}
