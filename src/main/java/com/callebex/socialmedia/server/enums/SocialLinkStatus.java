/*
 * Connection states of a social link. Each one carries a status string identical to its constant
 * name, so status always equals name().
 */
package com.callebex.socialmedia.server.enums;

public enum SocialLinkStatus {
  NOT_CONNECTED("NOT_CONNECTED"),
  CONNECTED("CONNECTED"),
  DISCONNECTED("DISCONNECTED"),
  VERIFIED("VERIFIED"),
  INSUFFICIENT_PERMISSIONS("INSUFFICIENT_PERMISSIONS"),
  NOT_VERIFIED("NOT_VERIFIED"),
  REMOVED("REMOVED"),
  PENDING_REMOVAL("PENDING_REMOVAL"),
  NOT_SUPPORTED("NOT_SUPPORTED"),
  NEW("NEW"),
  MANUALLY_ADDED("MANUALLY_ADDED");

  public final String status;

  SocialLinkStatus(String status)
  {
    this.status = status;
  }
}
