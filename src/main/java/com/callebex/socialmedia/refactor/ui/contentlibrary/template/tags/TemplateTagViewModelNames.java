package com.callebex.socialmedia.refactor.ui.contentlibrary.template.tags;

/**
 * Supplies the fully qualified TemplateTagViewModel class name as a constant string.
 */
public final class TemplateTagViewModelNames {
	public static String getClassName() {
		return "com.callebex.socialmedia.refactor.ui.contentlibrary.template.tags.TemplateTagViewModel";
	}
}
