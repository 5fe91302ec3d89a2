package com.callebex.socialmedia.server.response;

import x8.c_2;

/**
 * One status string with its count; count is 0 when unset.
 */
public class PostsStatusCountsResponse {

	@c_2("count")
	public int count;

	@c_2("status")
	public String status;

}
