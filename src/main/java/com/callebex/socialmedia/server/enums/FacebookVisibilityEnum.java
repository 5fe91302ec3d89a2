/*
 * Facebook visibility choices whose names match FacebookVisibility's string values.
 */
package com.callebex.socialmedia.server.enums;

public enum FacebookVisibilityEnum {
  PUBLIC, FRIENDS, FRIENDS_OF_FRIENDS,
}
