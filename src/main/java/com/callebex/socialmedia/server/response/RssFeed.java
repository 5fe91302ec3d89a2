/*
 * Holds an RSS feed's title, url and description as Gson maps them from JSON. The only constructor
 * takes the url, and equality is based on all three fields.
 */
package com.callebex.socialmedia.server.response;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class RssFeed {
  @SerializedName("title")
  public String title;

  @SerializedName("url")
  public String url;

  @SerializedName("description")
  public String description;

  public RssFeed(String url) {
    this.url = url;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    // All three fields must match, and nulls compare equal through Objects.equals. Two feeds with
    // the same url but different titles are therefore not equal.
    RssFeed rssFeed = (RssFeed) o;
    return Objects.equals(title, rssFeed.title) && Objects.equals(url, rssFeed.url)
        && Objects.equals(description, rssFeed.description);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields equals compares, so changing a field after the feed is placed
    // in a hashed collection changes its bucket.
    return Objects.hash(title, url, description);
  }
}
