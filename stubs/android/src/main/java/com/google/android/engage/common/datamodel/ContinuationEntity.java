// Stand-in for the Engage SDK's com.google.android.engage.common.datamodel.ContinuationEntity
// (engage-core, not served by any registry): the parcelable base of the in-tree audio entities,
// with the fields they read (entity type, poster images, name, last engagement time).
package com.google.android.engage.common.datamodel;

import android.net.Uri;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public abstract class ContinuationEntity implements Parcelable {
    private final int entityType;
    private final List<Uri> posterImages;
    private final String name;
    protected final Long lastEngagementTimeMillis;

    @SuppressWarnings("unchecked")
    public ContinuationEntity(int entityType, List posterImages, String name, Long lastEngagementTimeMillis) {
        this.entityType = entityType;
        this.posterImages = posterImages != null ? new ArrayList<Uri>(posterImages) : new ArrayList<Uri>();
        this.name = name;
        this.lastEngagementTimeMillis = lastEngagementTimeMillis;
    }

    public int getEntityType() {
        return entityType;
    }

    public List<Uri> getPosterImages() {
        return posterImages;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
