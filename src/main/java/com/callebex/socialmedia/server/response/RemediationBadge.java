/*
 * Carries an observation count and a remediation status code. Each status check passes the raw
 * code to TaskStatus, so what counts as closed, open or reopened is decided there.
 */
package com.callebex.socialmedia.server.response;

import com.callebex.socialmedia.server.enums.TaskStatus;

import com.google.gson.annotations.SerializedName;

public class RemediationBadge {
  @SerializedName("observationsCount")
  public int observationsCount;

  @SerializedName("remediationStatusCode")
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
