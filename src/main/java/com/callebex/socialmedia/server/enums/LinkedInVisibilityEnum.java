/*
 * LinkedIn visibility choices whose names match LinkedInVisibility's string values.
 */
package com.callebex.socialmedia.server.enums;

public enum LinkedInVisibilityEnum {
  PUBLIC, CONNECTIONS,
}
