package com.evvania.android.data.blocks;

import androidx.annotation.Keep;

@Keep
public class BlockMedia {

	public static final String MEDIA_TYPE_IMAGE = "image";
	public static final String MEDIA_TYPE_VIDEO = "video";
	public static final String MEDIA_TYPE_VIMEO = "vimeo";

	private String type;
	private String poster;
	private String path;

	public String getType() {
		return type;
	}

	private boolean isImageType() {
		return MEDIA_TYPE_IMAGE.equals(type);
	}

	private boolean isVideoType() {
		return MEDIA_TYPE_VIDEO.equals(type) || MEDIA_TYPE_VIMEO.equals(type);
	}

	/**
	 * If the type is a video, it will return the poster attribute.
	 * If the type is an image, it will return the path attribute.
	 * This is handled this way as our block supports media files that are images and videos.
	 */
	public String getImage() {
		// Video and Vimeo media both use the poster image. Unknown types give "". The result is
		// never null.
		if (isVideoType()) {
			return getPoster();
		} else if (isImageType()) {
			return getPath();
		}
		return "";
	}

	private String getPath() {
		return path == null ? "" : path;
	}

	private String getPoster() {
		return poster == null ? "" : poster;
	}
}
