package com.callebex.socialmedia.server.response;

import x8.c_2;

/**
 * Non-final, so other responses can inherit the id field.
 */
public class BaseResponse {

    @c_2("id")
    public long id;
}
