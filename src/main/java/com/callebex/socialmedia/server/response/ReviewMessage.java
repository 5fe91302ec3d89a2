/*
 * Holds one review message, with its creation time, author and text, as Gson maps it from JSON;
 * the nested CreatedBy carries the author's id, personal name and user name.
 */
package com.callebex.socialmedia.server.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewMessage {
    @SerializedName("createdDate")
    @Expose
    public long createdDate;

    @SerializedName("createdBy")
    @Expose
    public CreatedBy createdBy;

    @SerializedName("message")
    @Expose
    public String message;

    public boolean showDate = false;

    public CreatedBy getCreatedBy() {
        return createdBy;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getMessage() {
        return message;
    }

    public static class CreatedBy {
        @SerializedName("id")
        @Expose
        public long id;
        @SerializedName("personalName")
        public String personalName;
        @SerializedName("userName")
        public String userName;

        public long getId() {
            return id;
        }

        public String getPersonalName() {
            return personalName;
        }

        public String getUserName() {
            return userName;
        }
    }
}
