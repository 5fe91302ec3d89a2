package com.callebex.socialmedia.refactor.ui.contentlibrary.template.tags;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Returns the TemplateTagViewModel class name as a key, throwing if that name is null.
 */
public final class TemplateTagViewModelKey {
	public static String get() {
		return Preconditions.checkNotNullFromProvides(TemplateTagViewModelNames.getClassName());
	}
}
