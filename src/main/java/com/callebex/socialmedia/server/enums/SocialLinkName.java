/*
 * Maps short network codes to display names, and codes without a mapping pass through unchanged.
 */
package com.callebex.socialmedia.server.enums;

public class SocialLinkName {
    public static final String FB = "Facebook";
    public static final String LI = "LinkedIn";
    public static final String TW = "Twitter";
    public static final String IG = "Instagram";
    public static final String GMB = "Google Business";

    public String getNameFromCode(String linkCode) {
        String linkName = null;
        // A null linkCode throws NullPointerException here. For example, "FB" gives "Facebook",
        // while "YT" comes back as "YT".
        switch (linkCode) {
            case "GMB":
                linkName = GMB;
                break;
            case "FB":
                linkName = FB;
                break;
            case "LI":
                linkName = LI;
                break;
            case "TW":
                linkName = TW;
                break;
            case "IG":
                linkName = IG;
                break;
            default:
                linkName = linkCode;
                break;
        }
        return linkName;
    }
}
