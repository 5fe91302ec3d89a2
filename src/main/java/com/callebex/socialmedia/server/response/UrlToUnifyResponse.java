/*
 * Carries the single unifiedUrl value that Gson reads from a response.
 */
package com.callebex.socialmedia.server.response;

import com.google.gson.annotations.SerializedName;

public class UrlToUnifyResponse {

	@SerializedName("unifiedUrl")
	public String unifiedUrl;
}
