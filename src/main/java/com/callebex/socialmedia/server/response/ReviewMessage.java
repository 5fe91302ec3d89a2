package com.callebex.socialmedia.server.response;

import x8.a_2;
import x8.c_2;

public class ReviewMessage {
    @c_2("createdDate")
    @a_2
    public long createdDate;

    @c_2("createdBy")
    @a_2
    public CreatedBy createdBy;

    @c_2("message")
    @a_2
    public String message;

    /**
     * showDate carries no annotations and starts false.
     */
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
        @c_2("id")
        @a_2
        public long id;
        /**
         * personalName and userName lack the second annotation that id carries.
         */
        @c_2("personalName")
        public String personalName;
        @c_2("userName")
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
