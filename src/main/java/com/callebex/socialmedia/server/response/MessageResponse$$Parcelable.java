/*
 * Carries a MessageResponse through an Android Parcel, with Parceler's IdentityCollection tracking
 * instances already written or read. writeToParcel and CREATOR each start a new collection and
 * delegate to the static write and read methods. write emits the instance key, then senderName,
 * createdDate, firstMessage, messageId, message, showDate and myMessage. read consumes them in
 * that same order, so adding or moving a field means changing both methods together. The
 * client-only firstMessage and showDate travel in the parcel along with the mapped fields.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MessageResponse$$Parcelable implements Parcelable, ParcelWrapper<MessageResponse> {
    private MessageResponse messageResponse;

    public static final Parcelable.Creator<MessageResponse$$Parcelable> CREATOR = new Parcelable.Creator<MessageResponse$$Parcelable>() {
        @Override
        public MessageResponse$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new MessageResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MessageResponse$$Parcelable[] newArray(int size) {
            return new MessageResponse$$Parcelable[size];
        }
    };

    public MessageResponse$$Parcelable(MessageResponse value) {
        messageResponse = value;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(messageResponse, parcel, flags, new IdentityCollection());
    }

    public static void write(MessageResponse messageResponse, android.os.Parcel parcel, int dimen, IdentityCollection reified) {
        // Here -1 means the instance is new to this parcel, so its fields follow. Any other value
        // is the earlier key, and it is the only thing written.
        int index = reified.getKey(messageResponse);
        if (index != -1) {
            parcel.writeInt(index);
        } else {
            parcel.writeInt(reified.put(messageResponse));
            parcel.writeString(messageResponse.senderName);
            parcel.writeLong(messageResponse.createdDate);
            // Booleans travel as ints, 1 for true and 0 for false. read treats any value other
            // than 1 as false.
            parcel.writeInt(messageResponse.firstMessage ? 1 : 0);
            parcel.writeLong(messageResponse.messageId);
            parcel.writeString(messageResponse.message);
            parcel.writeInt(messageResponse.showDate ? 1 : 0);
            parcel.writeInt(messageResponse.myMessage ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public MessageResponse getParcel() {
        return messageResponse;
    }

    public static MessageResponse read(android.os.Parcel parcel, IdentityCollection reified) {
        int key;
        MessageResponse messageResponse;
        key = parcel.readInt();
        if (reified.containsKey(key)) {
            // A key still reserved means its object is mid-construction, so reaching it again is a
            // reference loop and reading stops.
            if (reified.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MessageResponse) reified.get(key);
        } else {
            // The empty instance is registered under a fresh slot before its fields are read, and
            // the final put files it under the parcel key for later references.
            int size = reified.reserve();
            messageResponse = new MessageResponse();
            reified.put(size, messageResponse);
            messageResponse.senderName = parcel.readString();
            messageResponse.createdDate = parcel.readLong();
            messageResponse.firstMessage = parcel.readInt() == 1;
            messageResponse.messageId = parcel.readLong();
            messageResponse.message = parcel.readString();
            messageResponse.showDate = parcel.readInt() == 1;
            messageResponse.myMessage = parcel.readInt() == 1;
            reified.put(key, messageResponse);
            return messageResponse;
        }
    }
}
