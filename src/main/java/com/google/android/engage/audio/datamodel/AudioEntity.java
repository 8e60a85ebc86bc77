/*
 * Abstract base for audio entities that adds a description to the ContinuationEntity fields and
 * checks its length at construction. The subclasses pass their common fields up through this
 * constructor.
 */
package com.google.android.engage.audio.datamodel;

import android.text.TextUtils;

import com.google.android.engage.common.datamodel.ContinuationEntity;
import com.google.android.gms.common.annotation.KeepName;
import com.google.common.base.Preconditions;

import java.util.List;

@KeepName
public abstract class AudioEntity extends ContinuationEntity {

  protected final String description;

  public AudioEntity(int entityType, List posterImages, String name, Long lastEngagementTimeMillis, String description) {
    super(entityType, posterImages, name, lastEngagementTimeMillis);
    this.description = description;
    // The length check runs only for non-empty text: null and "" pass. Otherwise the text must be
    // under 200 characters, so 199 passes while 200 throws IllegalArgumentException from
    // Preconditions.
    if (!TextUtils.isEmpty(description)) {
      Preconditions.checkArgument(description.length() < 200, "Description should not exceed 200 characters");
    }
  }

}
