package com.callebex.socialmedia.server.response;

import java.util.List;

import x8.c_2;

/**
 * The type field decides between folder and template, and any other value matches neither.
 */
public class TemplateTpo {

	@c_2("id")
	public long id;

	@c_2("type")
	public String type;

	@c_2("name")
	public String name;

	@c_2("text")
	public String text;

	@c_2("hasImageAttachment")
	public boolean hasImageAttachment;

	@c_2("updatedBy")
	public String updatedBy;

	@c_2("updatedDate")
	public String updatedDate;

	@c_2("isEditable")
	public boolean isEditable;

	@c_2("summary")
	public String summary;

	@c_2("tags")
	public List<String> tags;

	@c_2("previewAttachmentId")
	public int previewAttachmentId;

	@c_2("targetNetworkCodes")
	public List<String> targetNetworkCodes;

	@c_2("isVideoThumbnail")
	public boolean isVideoThumbnail;

	@c_2("folderName")
	public String folderName;

	@c_2("templateCount")
	public int templateCount;



	/**
	 * Case-insensitive, and false when type is null, since equalsIgnoreCase returns false for a
	 * null argument.
	 */
	public boolean isFolder(){
		return "folder".equalsIgnoreCase(type);
	}

	public boolean isTemplate(){
		return "template".equalsIgnoreCase(type);
	}

}
