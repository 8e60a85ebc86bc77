/*
 * Wraps one image address so it can travel in an Android Parcel: writeToParcel writes the single
 * string, and CREATOR rebuilds an instance through the Parcel constructor, which reads it back.
 */
package com.evvania.android.data.catalog.product;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class ProductImageUrl implements Parcelable {

	private String url;

	public ProductImageUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	protected ProductImageUrl(Parcel in) {
		url = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel( Parcel dest, int flags ) {
		dest.writeString(url);
	}

	/**
	 * Android finds this static field by name when unparcelling ProductImageUrl values.
	 */
	public static final Creator<ProductImageUrl> CREATOR = new Creator<ProductImageUrl>() {
		@Override
		public ProductImageUrl createFromParcel( Parcel in) {
			return new ProductImageUrl(in);
		}

		@Override
		public ProductImageUrl[] newArray( int size) {
			return new ProductImageUrl[size];
		}
	};
}
