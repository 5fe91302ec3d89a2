package com.callebex.socialmedia.server.response;

import java.util.List;

import x8.c_2;

/**
 * Adds attachments to the TemplateTpo fields; isFolder and isTemplate still apply.
 */
public class TemplateTpoDetails extends TemplateTpo {

	@c_2("attachments")
	public List<Attachment> attachments;
}
