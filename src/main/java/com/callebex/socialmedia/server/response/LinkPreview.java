package com.callebex.socialmedia.server.response;

import x8.c_2;

public class LinkPreview {
    @c_2("title")
    public String title;
    @c_2("domain")
    public String domain;
    @c_2("network")
    public String network;
    @c_2("image")
    public String image;
    @c_2("description")
    public String description;
    @c_2("url")
    public String url;
    @c_2("type")
    public String type;
}
