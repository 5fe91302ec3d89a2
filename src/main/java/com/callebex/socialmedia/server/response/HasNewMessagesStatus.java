package com.callebex.socialmedia.server.response;

import x8.c_2;

public class HasNewMessagesStatus {
    @c_2("hasNewMessages")
    public boolean hasNewMessages;

    @c_2("hasOpen")
    public boolean hasOpen;
}
