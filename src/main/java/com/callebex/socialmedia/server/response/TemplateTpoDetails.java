/*
 * Adds the entry's list of attachments, read from the "attachments" key, to the template fields.
 */
package com.callebex.socialmedia.server.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TemplateTpoDetails extends TemplateTpo {

	@SerializedName("attachments")
	public List<Attachment> attachments;
}
