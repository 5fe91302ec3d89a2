/*
 * Identifies each social network by a fixed integer and turns that identity into drawable and
 * title resources for the UI. Static and instance predicates test for single networks, and
 * isConnectable splits the set into networks the app can connect and the rest. The getSocialIcon
 * overloads pick an icon from this constant alone, from a link string, or from a SocialLink's own
 * networkCode. A connected network gets its normal drawable, and a new or forced-disconnected one
 * gets its _disc variant. Links with no known network fall back to a globe icon whose colour
 * depends on whether an RSS link is present.
 */
package com.callebex.socialmedia.server.enums;

import android.content.Context;
import android.text.TextUtils;

import com.callebex.socialmedia.R;
import com.callebex.socialmedia.server.response.SocialLink;
import com.callebex.socialmedia.utils.SocialLinkUtils;

public enum SocialLinkCode {
    GMB(0), FB(1), LI(2), TW(4), YT(5), IG(6), ZLW(7), YLP(8), RS(9), OT(10);

    /**
     * Numeric code carried by each constant and returned by getValue. Values run from 0 to 10, and
     * 3 is not used.
     */
    private final int value;

    SocialLinkCode(int value) {
        this.value = value;
    }

    /**
     * True only for GMB, FB, LI, TW, YT and IG. ZLW, YLP, RS and OT return false.
     */
    public boolean isConnectable() {
        switch (this) {
            case GMB:
            case FB:
            case LI:
            case TW:
            case YT:
            case IG:
                return true;
            default:
                return false;
        }
    }

    /**
     * RS is the only code counted as an internet scan.
     */
    public static boolean isInternetScan(SocialLinkCode code) {
        return code == RS;
    }

    public static boolean isFacebook(SocialLinkCode linkType) {
        return linkType == FB;
    }

    public static boolean isLinkedIn(SocialLinkCode linkType) {
        return linkType == LI;
    }

    public static boolean isGoogleMyBusiness(SocialLinkCode linkType) {
        return linkType == GMB;
    }

    public static boolean isInstagram(SocialLinkCode linkType) {
        return linkType == IG;
    }

    public static boolean isYoutube(SocialLinkCode linkType) {
        return linkType == YT;
    }

    public static boolean isTwitter(SocialLinkCode linkType) {
        return linkType == TW;
    }

    public static boolean isZillow(SocialLinkCode linkType) {
        return linkType == ZLW;
    }

    public static boolean isYelp(SocialLinkCode linkType) {
        return linkType == YLP;
    }

    /**
     * Unlike the other static checks, this one counts null as a match, so a missing network code
     * is treated as OT.
     */
    public static boolean isOther(SocialLinkCode linkType) {
        return null == linkType || linkType == OT;
    }

    public boolean isFacebook() {
        return this == FB;
    }

    public boolean isGoogleMyBusiness() {
        return this == GMB;
    }

    public boolean isZillow() {
        return this == ZLW;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any non-empty string, such as an RSS URL, gives the coloured globe, while null or "" gives
     * the grey one.
     */
    private int linkIcon(String str) {
        if (!TextUtils.isEmpty(str)) {
            return R.drawable.ic_globe;
        }
        return R.drawable.ic_globe_grey;
    }

    /**
     * Picks the icon from this constant alone and always returns the connected variant. RS and OT
     * fall through to the globe.
     */
    public int getSocialIcon() {
        switch (this) {
            case FB:
                return R.drawable.social_facebook;
            case TW:
                return R.drawable.social_twitter;
            case LI:
                return R.drawable.social_linked_in;
            case YT:
                return R.drawable.social_youtube;
            case IG:
                return R.drawable.social_instagram;
            case GMB:
                return R.drawable.social_google_my_business;
            case ZLW:
                return R.drawable.social_zillow;
            case YLP:
                return R.drawable.social_yelp;
            default:
                return R.drawable.ic_globe;
        }
    }

    /**
     * Uses no forced disconnect and no domain matching, so an OT link always ends with the globe
     * icon.
     */
    public int getSocialIcon(SocialLink socialLink) {
        return getSocialIcon(socialLink, false, false);
    }

    /**
     * Sets forceDisconnected to true, so every network that has a _disc drawable gets it.
     * externalSocial controls whether domain matching runs.
     */
    public int getSocialIcon(SocialLink socialLink, Boolean externalSocial) {
        return getSocialIcon(socialLink, true, externalSocial);
    }

    /**
     * Reads the network from socialLink.networkCode, not from this constant. Both Boolean flags
     * are unboxed, so a null for either throws NullPointerException once that code is reached.
     */
    public int getSocialIcon(SocialLink socialLink, Boolean forceDisconnected, Boolean externalSocialPage) {

        SocialLinkCode networkCode = socialLink.networkCode;
        if (networkCode != null) {

            // Resolve a generic link to a known network by its domain
            if (externalSocialPage && networkCode == SocialLinkCode.OT && socialLink.link != null) {
                SocialLinkUtils socialLinkUtils = SocialLinkUtils.INSTANCE;
                String host = socialLinkUtils.extractDomain(socialLink.link);
                if (socialLinkUtils.isFacebookLink(host)) {
                    networkCode = SocialLinkCode.FB;
                } else if (socialLinkUtils.isLinkedInLink(host)) {
                    networkCode = SocialLinkCode.LI;
                } else if (socialLinkUtils.isTwitterLink(host)) {
                    networkCode = SocialLinkCode.TW;
                } else if (socialLinkUtils.isYouTubeLink(host)) {
                    networkCode = SocialLinkCode.YT;
                } else if (socialLinkUtils.isGoogleLink(host, socialLink.link)) {
                    networkCode = SocialLinkCode.GMB;
                } else if (socialLinkUtils.isInstagramLink(host)) {
                    networkCode = SocialLinkCode.IG;
                }
            }

            // RS and OT have no case and fall through to the globe icon below. YLP has no
            // disconnected variant.
            switch (networkCode) {
                case FB:
                    return socialLink.isNew() || forceDisconnected ? R.drawable.social_facebook_disc : R.drawable.social_facebook;
                case TW:
                    return socialLink.isNew() || forceDisconnected ? R.drawable.social_twitter_disc : R.drawable.social_twitter;
                case LI:
                    return socialLink.isNew() || forceDisconnected ? R.drawable.social_linked_in_disc : R.drawable.social_linked_in;
                case YT:
                    return socialLink.isNew() || forceDisconnected ? R.drawable.social_youtube_disc : R.drawable.social_youtube;
                case IG:
                    return socialLink.isNew() || forceDisconnected ? R.drawable.social_instagram_disc : R.drawable.social_instagram;
                case GMB:
                    return socialLink.isNew() || forceDisconnected ? R.drawable.social_google_my_business_disc : R.drawable.social_google_my_business;
                case ZLW:
                    return socialLink.isNew() || forceDisconnected ? R.drawable.social_zillow_disc : R.drawable.social_zillow;
                case YLP:
                    return R.drawable.social_yelp;
            }
        }
        // Reached when networkCode is null, and for RS or OT after the switch.
        return linkIcon(socialLink.rssLink);
    }

    /**
     * A non-empty link means connected, and null or "" gives the _disc drawable. RS reaches
     * default and, like OT, uses the RSS-based globe.
     */
    public int getSocialIcon(String link, String rssLink) {
        switch (this) {
            case FB:
                return !TextUtils.isEmpty(link)
                        ? R.drawable.social_facebook : R.drawable.social_facebook_disc;
            case TW:
                return !TextUtils.isEmpty(link)
                        ? R.drawable.social_twitter : R.drawable.social_twitter_disc;
            case LI:
                return !TextUtils.isEmpty(link)
                        ? R.drawable.social_linked_in : R.drawable.social_linked_in_disc;
            case YT:
                return !TextUtils.isEmpty(link)
                        ? R.drawable.social_youtube : R.drawable.social_youtube_disc;
            case IG:
                return !TextUtils.isEmpty(link)
                        ? R.drawable.social_instagram : R.drawable.social_instagram_disc;
            case GMB:
                return !TextUtils.isEmpty(link)
                        ? R.drawable.social_google_my_business : R.drawable.social_google_my_business_disc;
            case ZLW:
                return !TextUtils.isEmpty(link)
                        ? R.drawable.social_zillow : R.drawable.social_zillow_disc;
            case YLP:
                return R.drawable.social_yelp;
            case OT:
                return linkIcon(rssLink);
            default:
                return linkIcon(rssLink);
        }
    }

    /**
     * ZLW, YLP, RS and OT all share the generic "other" title.
     */
    public String getSocialTitle(Context context) {
        switch (this) {
            case FB:
                return context.getString(R.string.social_accounts_facebook);
            case LI:
                return context.getString(R.string.social_accounts_linked_in);
            case TW:
                return context.getString(R.string.social_accounts_twitter);
            case YT:
                return context.getString(R.string.social_accounts_youtube);
            case IG:
                return context.getString(R.string.social_accounts_instagram);
            case GMB:
                return context.getString(R.string.social_accounts_google_my_business);
            default:
                return context.getString(R.string.social_accounts_other);
        }
    }


}
