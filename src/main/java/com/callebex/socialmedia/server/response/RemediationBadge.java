package com.callebex.socialmedia.server.response;

import com.callebex.socialmedia.server.enums.TaskStatus;

import x8.c_2;

/**
 * Status checks pass the raw remediationStatusCode string to TaskStatus; observationsCount is 0
 * when unset.
 */
public class RemediationBadge {
  @c_2("observationsCount")
  public int observationsCount;

  @c_2("remediationStatusCode")
  public String remediationStatusCode;

  public boolean isClose() {
    return TaskStatus.isClose(remediationStatusCode);
  }

  public boolean isOpen() {
    return TaskStatus.isOpen(remediationStatusCode);
  }

  public boolean isReopened() {
    return TaskStatus.isReopened(remediationStatusCode);
  }
}
