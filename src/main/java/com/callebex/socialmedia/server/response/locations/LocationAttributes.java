/*
 * Describes one location attribute as Gson parses it from JSON, with each field bound to the JSON
 * key of the same name, and marks it for Parceler. Equality is by value over every field.
 * ValueMetadataItem holds a display name and a boolean for each entry of the valueMetadata list.
 * Two attributes compare these lists element by element through the items' own equals.
 */
package com.callebex.socialmedia.server.response.locations;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class LocationAttributes {

  @SerializedName(value = "attributeId")
  public String attributeId;
  @SerializedName(value = "groupDisplayName")
  public String groupDisplayName;
  @SerializedName(value = "isDeprecated")
  public boolean isDeprecated;
  @SerializedName(value = "displayName")
  public String displayName;
  @SerializedName(value = "valueType")
  public String valueType;
  @SerializedName(value = "valueMetadata")
  public List<ValueMetadataItem> valueMetadata;

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LocationAttributes that = (LocationAttributes) o;
    // Equal only when all six fields match; Objects.equals treats two nulls as equal, and
    // isDeprecated is boxed for the comparison.
    return !(!Objects.equals(attributeId, that.attributeId) || !Objects.equals(groupDisplayName,
        that.groupDisplayName) || !Objects.equals(isDeprecated, that.isDeprecated) || !Objects
        .equals(displayName, that.displayName) || !Objects.equals(valueType, that.valueType)
        || !Objects.equals(valueMetadata, that.valueMetadata));
  }

  @Override public int hashCode() {
    return Objects.hash(attributeId, groupDisplayName, isDeprecated, displayName, valueType,
        valueMetadata);
  }

  @Parcel
  static class ValueMetadataItem {
    @SerializedName(value = "displayName")
    public String displayName;
    @SerializedName(value = "value")
    public boolean value;

    @Override public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o == null || getClass() != o.getClass()) {
        return false;
      }
      ValueMetadataItem that = (ValueMetadataItem) o;
      return !(!Objects.equals(displayName, that.displayName) || !Objects.equals(value, that.value));
    }

    @Override public int hashCode() {
      return Objects.hash(displayName, value);
    }
  }
}
