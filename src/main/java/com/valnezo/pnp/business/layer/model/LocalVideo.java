/*
 * Holds one locally tracked video record and lets Android pass it between components as a
 * Parcelable. DataManager builds these objects from database rows through LocalVideoHelper.
 * Android rebuilds them from a Parcel through CREATOR and the private Parcel constructor. The
 * three public string constants are status values, but the class itself never checks that
 * mLocalStatus holds one of them.
 */
package com.valnezo.pnp.business.layer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valnezo.pnp.util.ParcelableUtil;

public class LocalVideo implements Parcelable {
	public static final String DOWNLOAD_IN_PROGRESS = "com.samsaodev.pnp.LOCAL_VIDEO_DOWNLOAD_IN_PROGRESS";
	public static final String FLAT_IN_PROGRESS = "com.samsaodev.pnp.LOCAL_VIDEO_FLAT_IN_PROGRESS";
	public static final String DOWNLOADED = "com.samsaodev.pnp.LOCAL_VIDEO_DOWNLOADED";

	private String mId;
	private String mItemCode;
	private String mLocalStatus;
	private String mRecipientName;
	private String mUpdatedAt;
	private String mUrl;
	private boolean mWatchable;

	/**
	 * Leaves every string field null and mWatchable false. Only the id can be set afterwards,
	 * since setId is the only setter.
	 */
	public LocalVideo() {
		super();
	}

	public LocalVideo(String id, String itemCode, String localStatus, String recipientName, String updatedAt, String url, boolean watchable) {
		mId = id;
		mItemCode = itemCode;
		mLocalStatus = localStatus;
		mRecipientName = recipientName;
		mUpdatedAt = updatedAt;
		mUrl = url;
		mWatchable = watchable;
	}

	public String getId() {
		return mId;
	}

	public void setId(String id) {
		this.mId = id;
	}

	public String getItemCode() {
		return mItemCode;
	}

	public String getLocalStatus() {
		return mLocalStatus;
	}
	
	public String getRecipientName() {
		return mRecipientName;
	}

	public String getUpdatedAt() {
		return mUpdatedAt;
	}

	public String getUrl() {
		return mUrl;
	}
	
	public boolean isWatchable() {
		return mWatchable;
	}

	@Override
	public int describeContents() {
		// Zero tells Android that the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The fields must be read back in the order they are written here. If this order and the
		// one in the Parcel constructor differ, every later field lands in the wrong slot.
		ParcelableUtil.writeStringToParcel(out, mId);
		ParcelableUtil.writeStringToParcel(out, mItemCode);
		ParcelableUtil.writeStringToParcel(out, mLocalStatus);
		ParcelableUtil.writeStringToParcel(out, mRecipientName);
		ParcelableUtil.writeStringToParcel(out, mUpdatedAt);
		ParcelableUtil.writeStringToParcel(out, mUrl);
		ParcelableUtil.writeBooleanToParcel(out, mWatchable);
	}

	/**
	 * Android reads this static field to recreate LocalVideo objects and arrays on the receiving
	 * side.
	 */
	public static final Parcelable.Creator<LocalVideo> CREATOR = new Parcelable.Creator<LocalVideo>() {
		@Override
		public LocalVideo createFromParcel(Parcel in) {
			return new LocalVideo(in);
		}

		@Override
		public LocalVideo[] newArray(int size) {
			return new LocalVideo[size];
		}
	};

	/**
	 * Reads the fields in exactly the order writeToParcel wrote them, ending with the boolean.
	 */
	private LocalVideo(Parcel in) {
		mId = ParcelableUtil.readStringFromParcel(in);
		mItemCode = ParcelableUtil.readStringFromParcel(in);
		mLocalStatus = ParcelableUtil.readStringFromParcel(in);
		mRecipientName = ParcelableUtil.readStringFromParcel(in);
		mUpdatedAt = ParcelableUtil.readStringFromParcel(in);
		mUrl = ParcelableUtil.readStringFromParcel(in);
		mWatchable = ParcelableUtil.readBooleanFromParcel(in);
	}
}
