/*
 * Holds a review source's display name, nullable customer id and type as Gson maps them from JSON,
 * with equality based on all three fields.
 */
package com.callebex.socialmedia.server.response;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ReviewSource {
  @SerializedName("displayName")
  public String displayName;

  @SerializedName("customerId")
  public Long customerId;

  @SerializedName("type")
  public String type;

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The getClass check means a subclass instance is never equal to a plain ReviewSource.
    if (o == null || getClass() != o.getClass()) return false;
    ReviewSource source = (ReviewSource) o;
    // Objects.equals treats two nulls as equal, so two sources with null customerId and matching
    // name and type are equal; hashCode uses the same three fields, which keeps hashed collections
    // consistent.
    return Objects.equals(customerId, source.customerId)
        && Objects.equals(displayName, source.displayName)
        && Objects.equals(type, source.type);
  }

  @Override
  public int hashCode() {
    return Objects.hash(customerId, displayName, type);
  }
}
