package com.callebex.socialmedia.refactor.ui.contentlibrary.template.tags;

import provider.Provider;

import dagger.internal.b_2;

public final class TemplateTagViewModelKey implements Provider {
	public static String get() {
		// Derived from TemplateTagViewModelNames.getClassName(), so changing that string changes
		// this key.
		return b_2.d(TemplateTagViewModelNames.getClassName());
	}
}
