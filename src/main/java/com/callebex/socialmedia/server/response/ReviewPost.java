package com.callebex.socialmedia.server.response;

import com.callebex.socialmedia.server.enums.SocialLinkCode;

import java.util.List;

import org.parceler.Parcel;

import x8.c_2;

/**
 * The Parcelable wrapper must list these fields in the same order on write and read.
 */
@Parcel
public class ReviewPost {
  @c_2("harvestDate")
  public long harvestDate;

  @c_2("comments")
  public Comment comments;

  @c_2("smAccountId")
  public String smAccountId;

  @c_2("lastModifiedDate")
  public long lastModifiedDate;

  @c_2("webLink")
  public String webLink;

  @c_2("message")
  public String message;

  @c_2("triggers")
  public List<Trigger> triggers;

  @c_2("version")
  public String version;

  /**
   * Nothing here keeps triggersCount equal to the size of triggers.
   */
  @c_2("triggersCount")
  public int triggersCount;

  /**
   * socialLink has no key string, unlike every other field, yet the Parcelable wrapper still
   * writes and reads it.
   */
  public SocialLink socialLink;

  @c_2("current")
  public boolean current;

  /**
   * Filled from the key "attachments", not "commentAttachments".
   */
  @c_2("attachments")
  public List<Comment.CommentAttachment> commentAttachments;

  @c_2("createdDate")
  public long createdDate;

  @c_2("deleted")
  public boolean deleted;

  @c_2("linkId")
  public long linkId;

  @c_2("name")
  public String name;

  @c_2("stateCode")
  public String stateCode;

  @c_2("networkId")
  public SocialLinkCode networkId;

  @c_2("id")
  public String id;

  @c_2("contentType")
  public String contentType;

  @Parcel
  public static class Trigger {
    @c_2("forId")
    public String forId;

    @c_2("forType")
    public String forType;

    @c_2("id")
    public String id;

    @c_2("triggerType")
    public String triggerType;

    @c_2("keyword")
    public String keyword;
  }
}
