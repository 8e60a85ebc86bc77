// Stand-in for the Engage SDK's com.google.android.engage.audio.datamodel.ResumableAudioEntity
// (engage-core, not served by any registry). It extends the in-tree AudioEntity, so it is built
// here with it rather than in stubs/android: an audio entity that also knows how far it was played.
package com.google.android.engage.audio.datamodel;

import java.util.List;

public abstract class ResumableAudioEntity extends AudioEntity {
  protected final Integer progressPercentComplete;

  public ResumableAudioEntity(int entityType, List posterImages, String name, Long lastEngagementTimeMillis,
      String description, Integer progressPercentComplete) {
    super(entityType, posterImages, name, lastEngagementTimeMillis, description);
    this.progressPercentComplete = progressPercentComplete;
  }
}
