/*
 * Copies a PostResponse into an Android Parcel and back, with write and read walking the same
 * fields in one fixed order. The wrapper holds one PostResponse. writeToParcel and the CREATOR
 * each start a fresh IdentityCollection, and the static read and write methods pass that map down
 * into the LinkPublishStatus, NativeSharesObj and LinkApprovalStatus readers and writers. Because
 * the map is shared, an instance met twice in one parcel is written once and read back as the same
 * object. Nullable values carry an int marker in front, so any field added, removed or moved must
 * change both methods in step.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.callebex.socialmedia.server.request.LinkSettings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PostResponse$$Parcelable implements Parcelable, ParcelWrapper<PostResponse> {
    private PostResponse postResponse;

    /**
     * Android finds this creator through the public static CREATOR field. Each unparcel uses a new
     * identity map, so shared references are only rebuilt within a single parcel.
     */
    public static final Parcelable.Creator<PostResponse$$Parcelable> CREATOR = new Parcelable.Creator<PostResponse$$Parcelable>() {
        @Override
        public PostResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new PostResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PostResponse$$Parcelable[] newArray(int size) {
            return new PostResponse$$Parcelable[size];
        }
    };

    @Override
    public PostResponse getParcel() {
        return postResponse;
    }

    public PostResponse$$Parcelable(PostResponse postResponse) {
        this.postResponse = postResponse;
    }

    /**
     * Reads the identity key first. If a PostResponse with key 3 was already read from this
     * parcel, a second occurrence holds only the int 3, and read returns the stored object without
     * reading any field data.
     */
    public static PostResponse read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is known but still reserved points at an object that is not finished yet,
            // so resolving it would need an instance that does not exist. Reading stops with an
            // exception instead.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PostResponse) identityMap.get(identity);
        }
        // The new instance is registered before any field is read, so the nested readers that
        // share identityMap meet a reserved entry rather than an unknown key.
        int reservation = identityMap.reserve();
        PostResponse postResponse = new PostResponse();
        identityMap.put(reservation, postResponse);
        // a negative size marks a null collection
        int attachmentsSize = parcel.readInt();
        if (attachmentsSize < 0) {
            postResponse.attachments = null;
        } else {
            // Attachments go through Parcel.readParcelable rather than a reader that takes
            // identityMap, and this class's class loader is used to resolve their creator.
            postResponse.attachments = new ArrayList<Attachment>(attachmentsSize);
            for (int i = 0; i < attachmentsSize; i++) {
                postResponse.attachments.add((Attachment) parcel.readParcelable(PostResponse$$Parcelable.class.getClassLoader()));
            }
        }
        // For a nullable Long, an int below zero means null and nothing else follows; otherwise a
        // long follows. For example, null is stored as -1 alone, and 42 is stored as 1 and then
        // 42.
        postResponse.scheduledDate = (parcel.readInt() < 0)
                ? null
                : parcel.readLong();
        // Booleans travel as ints, and only exactly 1 reads back as true.
        postResponse.isFromBusiness = parcel.readInt() == 1;
        // externalReviewId is a primitive, so it has no null marker and is always a bare long.
        postResponse.externalReviewId = parcel.readLong();
        postResponse.pendingApproval = parcel.readInt() == 1;
        postResponse.rssItemId = (parcel.readInt() < 0)
                ? null
                : parcel.readLong();
        int linkPublishStatusSize = parcel.readInt();
        if (linkPublishStatusSize < 0) {
            postResponse.linkPublishStatus = null;
        } else {
            postResponse.linkPublishStatus = new ArrayList<LinkPublishStatus>(linkPublishStatusSize);
            for (int i = 0; i < linkPublishStatusSize; i++) {
                postResponse.linkPublishStatus.add(LinkPublishStatus$$Parcelable.read(parcel, identityMap));
            }
        }
        postResponse.sentDate = (parcel.readInt() < 0)
                ? null
                : parcel.readLong();
        int linkIdsSize = parcel.readInt();
        if (linkIdsSize < 0) {
            postResponse.linkIds = null;
        } else {
            // The count read first is only the loop bound and the initial capacity. An element
            // stored with a negative marker is added to the set as null.
            Set<Long> linkIds = new HashSet<Long>(linkIdsSize);
            for (int i = 0; i < linkIdsSize; i++) {
                Long linkId;
                linkId = (parcel.readInt() < 0)
                        ? null
                        : parcel.readLong();
                linkIds.add(linkId);
            }
            postResponse.linkIds = linkIds;
        }
        postResponse.templated = parcel.readInt() == 1;
        int nativeSharesSize = parcel.readInt();
        if (nativeSharesSize < 0) {
            postResponse.nativeShares = null;
        } else {
            postResponse.nativeShares = new ArrayList<PostResponse.NativeSharesObj>(nativeSharesSize);
            for (int i = 0; i < nativeSharesSize; i++) {
                postResponse.nativeShares.add(PostResponse$NativeSharesObj$$Parcelable.read(parcel, identityMap));
            }
        }
        int campaignsSize = parcel.readInt();
        if (campaignsSize < 0) {
            postResponse.campaigns = null;
        } else {
            postResponse.campaigns = new ArrayList<Long>(campaignsSize);
            for (int i = 0; i < campaignsSize; i++) {
                Long campaign;
                campaign = (parcel.readInt() < 0)
                        ? null
                        : parcel.readLong();
                postResponse.campaigns.add(campaign);
            }
        }
        int linkSettingsSize = parcel.readInt();
        if (linkSettingsSize < 0) {
            postResponse.linkSettings = null;
        } else {
            postResponse.linkSettings = new ArrayList<LinkSettings>(linkSettingsSize);
            for (int i = 0; i < linkSettingsSize; i++) {
                postResponse.linkSettings.add((LinkSettings) parcel.readParcelable(PostResponse$$Parcelable.class.getClassLoader()));
            }
        }
        int linkApprovalStatusSize = parcel.readInt();
        if (linkApprovalStatusSize < 0) {
            postResponse.linkApprovalStatus = null;
        } else {
            postResponse.linkApprovalStatus = new ArrayList<PostResponse.LinkApprovalStatus>(linkApprovalStatusSize);
            for (int i = 0; i < linkApprovalStatusSize; i++) {
                postResponse.linkApprovalStatus.add(PostResponse$LinkApprovalStatus$$Parcelable.read(parcel, identityMap));
            }
        }
        postResponse.id = (parcel.readInt() < 0)
                ? null
                : parcel.readLong();
        // readString gives back null when null was written, so text can come back null.
        postResponse.text = parcel.readString();
        postResponse.resentPostId = (parcel.readInt() < 0)
                ? null
                : parcel.readLong();
        int networkCodesSize = parcel.readInt();
        if (networkCodesSize < 0) {
            postResponse.templateTargetNetworkCodes = null;
        } else {
            postResponse.templateTargetNetworkCodes = new ArrayList<String>(networkCodesSize);
            for (int i = 0; i < networkCodesSize; i++) {
                postResponse.templateTargetNetworkCodes.add(parcel.readString());
            }
        }
        postResponse.status = parcel.readString();
        postResponse.enrolledCampaignPost = parcel.readInt() == 1;
        // Registers the finished instance under the key from the parcel. Later occurrences of that
        // key then return this object instead of hitting the reserved-instance error.
        identityMap.put(identity, postResponse);
        return postResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(postResponse, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey gives -1 for an instance not yet written in this pass. An instance already written is
     * stored as its key alone, which matches the back-reference branch in read.
     */
    public static void write(PostResponse postResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(postResponse);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key from put is written before the fields, so read consumes it first and can
            // register the rebuilt object under the same number.
            parcel.writeInt(identityMap.put(postResponse));
            if (postResponse.attachments == null) {
                // -1 marks a null list, and read treats any negative size as null. An empty list
                // writes 0 and reads back as an empty ArrayList.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(postResponse.attachments.size());
                for (Attachment attachment : postResponse.attachments) {
                    parcel.writeParcelable(attachment, flags);
                }
            }
            if (postResponse.scheduledDate == null) {
                parcel.writeInt(-1);
            } else {
                // The marker 1 tells read that a long follows; only a negative marker would make
                // read take the value as null.
                parcel.writeInt(1);
                parcel.writeLong(postResponse.scheduledDate);
            }
            parcel.writeInt(postResponse.isFromBusiness ? 1 : 0);
            parcel.writeLong(postResponse.externalReviewId);
            parcel.writeInt(postResponse.pendingApproval ? 1 : 0);
            if (postResponse.rssItemId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(postResponse.rssItemId);
            }
            if (postResponse.linkPublishStatus == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(postResponse.linkPublishStatus.size());
                for (LinkPublishStatus linkPublishStatus : postResponse.linkPublishStatus) {
                    // Passing the same identityMap lets a LinkPublishStatus that appears more than
                    // once be written once and then referenced by key.
                    LinkPublishStatus$$Parcelable.write(linkPublishStatus, parcel, flags, identityMap);
                }
            }
            if (postResponse.sentDate == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(postResponse.sentDate);
            }
            if (postResponse.linkIds == null) {
                parcel.writeInt(-1);
            } else {
                // Elements are written in the set's iteration order. That order does not matter,
                // because read puts them back into a HashSet.
                parcel.writeInt(postResponse.linkIds.size());
                for (Long linkId : postResponse.linkIds) {
                    if (linkId == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeLong(linkId);
                    }
                }
            }
            parcel.writeInt(postResponse.templated ? 1 : 0);
            if (postResponse.nativeShares == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(postResponse.nativeShares.size());
                for (PostResponse.NativeSharesObj nativeShare : postResponse.nativeShares) {
                    PostResponse$NativeSharesObj$$Parcelable.write(nativeShare, parcel, flags, identityMap);
                }
            }
            if (postResponse.campaigns == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(postResponse.campaigns.size());
                for (Long campaign : postResponse.campaigns) {
                    if (campaign == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeLong(campaign);
                    }
                }
            }
            if (postResponse.linkSettings == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(postResponse.linkSettings.size());
                for (LinkSettings settings : postResponse.linkSettings) {
                    // writeParcelable stores the element's class name with its data, which lets
                    // readParcelable on the reading side find the matching creator.
                    parcel.writeParcelable(settings, flags);
                }
            }
            if (postResponse.linkApprovalStatus == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(postResponse.linkApprovalStatus.size());
                for (PostResponse.LinkApprovalStatus approvalStatus : postResponse.linkApprovalStatus) {
                    PostResponse$LinkApprovalStatus$$Parcelable.write(approvalStatus, parcel, flags, identityMap);
                }
            }
            if (postResponse.id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(postResponse.id);
            }
            // writeString accepts null, and readString restores it as null.
            parcel.writeString(postResponse.text);
            if (postResponse.resentPostId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(postResponse.resentPostId);
            }
            if (postResponse.templateTargetNetworkCodes == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(postResponse.templateTargetNetworkCodes.size());
                for (String networkCode : postResponse.templateTargetNetworkCodes) {
                    parcel.writeString(networkCode);
                }
            }
            parcel.writeString(postResponse.status);
            // enrolledCampaignPost is the last value on both sides, so any new field must be added
            // at the same position in read.
            parcel.writeInt(postResponse.enrolledCampaignPost ? 1 : 0);
        }
    }
}
