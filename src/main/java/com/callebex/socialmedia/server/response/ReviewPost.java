/*
 * Holds one post under review as Gson maps it from JSON: its text and links, state and version,
 * trigger list and count, comments and attachments, and several timestamps and ids. Marked
 * @Parcel, so ReviewPost$$Parcelable and the nested trigger converter carry it in a Parcel.
 */
package com.callebex.socialmedia.server.response;

import com.callebex.socialmedia.server.enums.SocialLinkCode;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ReviewPost {
  @SerializedName("harvestDate")
  public long harvestDate;

  @SerializedName("comments")
  public Comment comments;

  @SerializedName("smAccountId")
  public String smAccountId;

  @SerializedName("lastModifiedDate")
  public long lastModifiedDate;

  @SerializedName("webLink")
  public String webLink;

  @SerializedName("message")
  public String message;

  @SerializedName("triggers")
  public List<Trigger> triggers;

  @SerializedName("version")
  public String version;

  @SerializedName("triggersCount")
  public int triggersCount;

  public SocialLink socialLink;

  @SerializedName("current")
  public boolean current;

  /**
   * The JSON key is attachments, while the field is commentAttachments.
   */
  @SerializedName("attachments")
  public List<Comment.CommentAttachment> commentAttachments;

  @SerializedName("createdDate")
  public long createdDate;

  @SerializedName("deleted")
  public boolean deleted;

  @SerializedName("linkId")
  public long linkId;

  @SerializedName("name")
  public String name;

  @SerializedName("stateCode")
  public String stateCode;

  @SerializedName("networkId")
  public SocialLinkCode networkId;

  @SerializedName("id")
  public String id;

  @SerializedName("contentType")
  public String contentType;

  @Parcel
  public static class Trigger {
    @SerializedName("forId")
    public String forId;

    @SerializedName("forType")
    public String forType;

    @SerializedName("id")
    public String id;

    @SerializedName("triggerType")
    public String triggerType;

    @SerializedName("keyword")
    public String keyword;
  }
}
