/*
 * Holds one status string and its count, as mapped from JSON by Gson.
 */
package com.callebex.socialmedia.server.response;

import com.google.gson.annotations.SerializedName;

public class PostsStatusCountsResponse {

	@SerializedName("count")
	public int count;

	@SerializedName("status")
	public String status;

}
