/*
 * Holds one company entry. Gson fills each field from the JSON key named in its annotation, and
 * @Parcel lets the wrapper class carry it through a Parcel.
 */
package com.callebex.socialmedia.server.response;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class TemplateCompany {
	@SerializedName("organizationId")
	public long organizationId;

	@SerializedName("companyName")
	public String companyName;

	@SerializedName("postTemplatesCount")
	public int postTemplatesCount;

	@SerializedName("tpoId")
	public long tpoId;

	@SerializedName("companyNmlsId")
	public long companyNmlsId;
}
