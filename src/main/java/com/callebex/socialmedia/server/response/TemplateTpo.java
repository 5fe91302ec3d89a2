/*
 * Describes one entry in a template listing, which is either a folder or a template. Gson maps
 * each field from the JSON key in its annotation.
 */
package com.callebex.socialmedia.server.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TemplateTpo {

	@SerializedName("id")
	public long id;

	@SerializedName("type")
	public String type;

	@SerializedName("name")
	public String name;

	@SerializedName("text")
	public String text;

	@SerializedName("hasImageAttachment")
	public boolean hasImageAttachment;

	@SerializedName("updatedBy")
	public String updatedBy;

	@SerializedName("updatedDate")
	public String updatedDate;

	@SerializedName("isEditable")
	public boolean isEditable;

	@SerializedName("summary")
	public String summary;

	@SerializedName("tags")
	public List<String> tags;

	@SerializedName("previewAttachmentId")
	public int previewAttachmentId;

	@SerializedName("targetNetworkCodes")
	public List<String> targetNetworkCodes;

	@SerializedName("isVideoThumbnail")
	public boolean isVideoThumbnail;

	@SerializedName("folderName")
	public String folderName;

	@SerializedName("templateCount")
	public int templateCount;



	/**
	 * type is compared ignoring case, so "Folder" also matches. A null type makes both checks
	 * return false rather than throw, because the call is made on the literal.
	 */
	public boolean isFolder(){
		return "folder".equalsIgnoreCase(type);
	}

	public boolean isTemplate(){
		return "template".equalsIgnoreCase(type);
	}

}
