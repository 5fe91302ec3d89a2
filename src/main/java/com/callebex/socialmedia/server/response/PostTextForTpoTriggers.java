package com.callebex.socialmedia.server.response;

import serialization.JsonKey;

public class PostTextForTpoTriggers {

    @JsonKey("text")
    public String text;

    @JsonKey("hasTriggers")
    public boolean hasTriggers;
}
