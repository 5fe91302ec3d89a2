package com.callebex.socialmedia.server.response;

import x8.c_2;

public class HasPendingApprovalBadge {
    @c_2("hasPendingApproval")
    public boolean hasPendingApproval;
}
