/*
 * Builds a new TemplateTagViewModel from the given TemplateService on every call.
 */
package com.callebex.socialmedia.refactor.ui.contentlibrary.template.tags;

import javax.inject.Provider;

import app.api.TemplateService;

public final class TemplateTagViewModelFactory {
	public static TemplateTagViewModel newInstance(TemplateService templateService) {
		return new TemplateTagViewModel(templateService);
	}
}
