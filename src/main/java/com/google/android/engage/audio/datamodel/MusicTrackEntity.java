/*
 * An immutable music track entity built on ResumableAudioEntity, holding a playback Uri, an artist
 * list, two download and explicit flags, and three optional values zzb, zzc and zzd. Construction
 * sends the shared fields and progress up the chain, then requires a non-null playback Uri and a
 * non-empty artist list. writeToParcel writes 13 numbered SafeParcel fields, and CREATOR rebuilds
 * instances from them.
 */
package com.google.android.engage.audio.datamodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.annotation.KeepName;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.common.base.Preconditions;

import java.util.List;

@KeepName
public class MusicTrackEntity extends ResumableAudioEntity {

  public static final Parcelable.Creator<MusicTrackEntity> CREATOR =
      new zzd();
  private final Uri playBackUri;
  private final List<String> artists;
  private final Long zzb;
  private final Uri zzc;
  private final String zzd;
  private final boolean explicitContent;
  private final boolean downloadedOnDevice;

  /**
   * Parameter order is not the field order: artists comes after zzd here but is stored right after
   * playBackUri. In the parcel it is field 11.
   */
  public MusicTrackEntity(
      int entityType,
      List posterImages,
      String name,
      Long lastEngagementTimeMillis,
      String description,
      Integer progressPercentComplete,
      Uri playBackUri,
      Long zzb,
      Uri zzc,
      String zzd,
      List<String> artists,
      boolean downloadedOnDevice,
      boolean explicitContent) {
    super(entityType, posterImages, name, lastEngagementTimeMillis, description, progressPercentComplete);
    // A null playBackUri throws IllegalArgumentException after super has already validated the
    // description.
    Preconditions.checkArgument(
        playBackUri != null,
        "PlayBack Uri cannot be empty");
    this.playBackUri = playBackUri;
    // An empty artists list throws IllegalArgumentException; a null one throws
    // NullPointerException from isEmpty() first.
    Preconditions.checkArgument(
        !artists.isEmpty(),
        "List of Artists cannot be empty");
    this.artists = artists;
    this.zzb = zzb;
    this.zzc = zzc;
    this.zzd = zzd;
    this.downloadedOnDevice = downloadedOnDevice;
    this.explicitContent = explicitContent;
  }

  public Uri getPlayBackUri() {
    return playBackUri;
  }

  public List<String> getArtists() {
    return artists;
  }

  public boolean isDownloadedOnDevice() {
    return this.downloadedOnDevice;
  }

  public boolean isExplicitContent() {
    return this.explicitContent;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // Fields 1 to 13 follow parcel number order. The nullable progress, zzb, zzc and zzd are left
    // out when null, while the two booleans at 12 and 13 are always written.
    int begin = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeInt(out, 1, this.getEntityType());
    SafeParcelWriter.writeTypedList(out, 2, this.getPosterImages(), false);
    SafeParcelWriter.writeString(out, 3, this.getName(), false);
    SafeParcelWriter.writeLongObject(out, 4, this.lastEngagementTimeMillis, false);
    SafeParcelWriter.writeString(out, 5, this.description, false);
    SafeParcelWriter.writeIntegerObject(out, 6, this.progressPercentComplete, false);
    SafeParcelWriter.writeParcelable(out, 7, this.getPlayBackUri(), flags, false);
    SafeParcelWriter.writeLongObject(out, 8, this.zzb, false);
    SafeParcelWriter.writeParcelable(out, 9, this.zzc, flags, false);
    SafeParcelWriter.writeString(out, 10, this.zzd, false);
    SafeParcelWriter.writeStringList(out, 11, this.getArtists(), false);
    SafeParcelWriter.writeBoolean(out, 12, this.isDownloadedOnDevice());
    SafeParcelWriter.writeBoolean(out, 13, this.isExplicitContent());
    SafeParcelWriter.finishObjectHeader(out, begin);
  }
}
