/*
 * Holds one RSS item as mapped by Gson and carried through parcels, and offers cleaned views of
 * its link and title.
 */
package com.callebex.socialmedia.server.response;

import android.text.TextUtils;

import com.callebex.socialmedia.utils.HtmlCleaner;
import com.google.gson.annotations.SerializedName;

import java.net.MalformedURLException;
import java.net.URL;

import org.parceler.Parcel;

import logging.Logger;

@Parcel
public class RssFeedDetails {
    @SerializedName("id")
    public Long id;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("link")
    public String link;
    @SerializedName("mediaContentImageUrl")
    public String mediaContentImageUrl;
    @SerializedName("date")
    public long date;
    @SerializedName("feedUrl")
    public String feedUrl;

    /**
     * Returns the host of link; a null or empty link comes back unchanged. When URL parsing fails,
     * as for a value without a scheme like host/path/page, the scheme prefixes are stripped and
     * the text before the first slash is returned, here host; both failures are logged.
     */
    public String getNormalizedUrl() {
        if (TextUtils.isEmpty(link)) {
            return link;
        }

        try {
            return new URL(link).getHost();
        } catch (MalformedURLException e) {
            Logger.error(e, "Cannot parse url");
            try {
                return link.replace("http://", "").replace("https://", "").split("/")[0];
            } catch (Exception e1) {
                Logger.error(e1, "Cannot parse url");
            }
            return link;
        }
    }

    public String getTitle() {
        if (TextUtils.isEmpty(title)) {
            return title;
        }
        // Empty tag fragments are removed first, so "Big <> News" becomes "Big  News" before
        // HtmlCleaner.clean runs; a null or empty title skips both steps.
        String fixTitle = title.replace("<>", "")
                .replace("< >", "")
                .replace("<  >", "")
                .replace("<   >", "")
                .replace("</>", "")
                .replace("</ >", "")
                .replace("< />", "");
        return HtmlCleaner.clean(fixTitle);
    }
}
