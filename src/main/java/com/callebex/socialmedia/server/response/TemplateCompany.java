package com.callebex.socialmedia.server.response;

import org.parceler.Parcel;

import x8.c_2;

/**
 * Parceler wraps this class; field changes must match the wrapper's write and read.
 */
@Parcel
public class TemplateCompany {
	@c_2("organizationId")
	public long organizationId;

	@c_2("companyName")
	public String companyName;

	@c_2("postTemplatesCount")
	public int postTemplatesCount;

	@c_2("tpoId")
	public long tpoId;

	@c_2("companyNmlsId")
	public long companyNmlsId;
}
