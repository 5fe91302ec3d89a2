/*
 * Holds one location entry from a server response, made of a location, its attributes and its
 * media, with equality by value, and picks an avatar URL from the media.
 */
package com.callebex.socialmedia.server.response.locations;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class LocationsData {
  @SerializedName(value = "location") public Location location;
  @SerializedName(value = "attributes") public List<LocationAttributes> attributes;
  @SerializedName(value = "media") public List<Media> media;

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LocationsData that = (LocationsData) o;
    return !(!Objects.equals(location, that.location) || !Objects.equals(attributes, that.attributes) || !Objects.equals(media, that.media));
  }

  /**
   * Scans media in list order and returns googleUrl of the first entry whose isProfile() is true,
   * or null when media is null, empty or has no such entry.
   */
  public String findAvatar(){
    if(media == null) {
      return null;
    }

    for(int i = 0; i < media.size(); i++) {
      if(media.get(i).isProfile()) {
        return media.get(i).googleUrl;
      }
    }
    return null;
  }

  @Override public int hashCode() {
    // The hash covers only location and media, so instances differing only in attributes share a
    // hash, which still agrees with equals.
    return Objects.hash(location, media);
  }
}
