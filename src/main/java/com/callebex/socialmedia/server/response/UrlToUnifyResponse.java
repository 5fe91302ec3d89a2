package com.callebex.socialmedia.server.response;

import x8.c_2;

/**
 * Nothing here sets unifiedUrl, so callers must handle it being null.
 */
public class UrlToUnifyResponse {

	@c_2("unifiedUrl")
	public String unifiedUrl;
}
