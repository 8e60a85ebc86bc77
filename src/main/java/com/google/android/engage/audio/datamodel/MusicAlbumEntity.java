/*
 * An immutable music album entity built on ResumableAudioEntity, which also carries a progress
 * percentage. Its constructor sends the shared fields up the chain, then requires a non-null info
 * page Uri and a non-empty artist list. Genres, labels, two Long values, two booleans and an int
 * are stored unchecked. writeToParcel writes all 17 values, inherited ones first, into one
 * SafeParcel object, and CREATOR rebuilds instances from it. The getters return the stored lists
 * themselves, so callers share them with the entity.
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
public class MusicAlbumEntity extends ResumableAudioEntity {
  public static final Parcelable.Creator<MusicAlbumEntity> CREATOR =
      new zzb();

  private final List<String> artists;
  private final List<String> genres;
  private final List<String> musicLabels;
  private final Long zzg;
  private final Long zzh;
  private final int zzj;
  private final Uri infoPageUri;
  private final Uri zzb;
  private final Integer zzd;
  private final boolean explicitContent;
  private final boolean downloadedOnDevice;

  /**
   * The parameter order differs from both the field order and the parcel order: the two booleans
   * sit on either side of zzj. Check each position when adding or moving a parameter.
   */
  public MusicAlbumEntity(
      int entityType,
      List posterImages,
      String name,
      Long lastEngagementTimeMillis,
      String description,
      Integer progressPercentComplete,
      Uri infoPageUri,
      Uri zzb,
      List<String> artists,
      Integer zzd,
      List<String> genres,
      List<String> musicLabels,
      Long zzg,
      Long zzh,
      boolean downloadedOnDevice,
      int zzj,
      boolean explicitContent) {
    super(entityType, posterImages, name, lastEngagementTimeMillis, description, progressPercentComplete);
    // A null infoPageUri throws IllegalArgumentException; zzb, the second Uri, may be null.
    Preconditions.checkArgument(
        infoPageUri != null,
        "InfoPage Uri cannot be empty");
    this.infoPageUri = infoPageUri;
    this.zzb = zzb;
    this.zzd = zzd;
    this.artists = artists;
    // An empty list throws IllegalArgumentException, and a null list throws NullPointerException
    // from isEmpty() before the check can run. Either way the constructor fails and no instance is
    // produced.
    Preconditions.checkArgument(
        !artists.isEmpty(),
        "Artist list cannot be empty");
    this.genres = genres;
    this.musicLabels = musicLabels;
    this.zzg = zzg;
    this.zzh = zzh;
    this.downloadedOnDevice = downloadedOnDevice;
    this.zzj = zzj;
    this.explicitContent = explicitContent;
  }

  public Uri getInfoPageUri() {
    return infoPageUri;
  }

  public List<String> getArtists() {
    return artists;
  }

  public List<String> getGenres() {
    return genres;
  }

  public List<String> getMusicLabels() {
    return musicLabels;
  }

  public boolean isDownloadedOnDevice() {
    return this.downloadedOnDevice;
  }

  public boolean isExplicitContent() {
    return this.explicitContent;
  }

  /**
   * Fields 1 to 17 are written in number order. Boxed or reference values that are null are
   * skipped because of the trailing false. The booleans at 15 and 17 and the int at 16 are
   * primitives, so they are always present.
   */
  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int begin = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeInt(out, 1, this.getEntityType());
    SafeParcelWriter.writeTypedList(out, 2, this.getPosterImages(), false);
    SafeParcelWriter.writeString(out, 3, this.getName(), false);
    SafeParcelWriter.writeLongObject(out, 4, this.lastEngagementTimeMillis, false);
    SafeParcelWriter.writeString(out, 5, this.description, false);
    // progressPercentComplete is the value passed to the super constructor and may be null, in
    // which case field 6 is left out.
    SafeParcelWriter.writeIntegerObject(out, 6, this.progressPercentComplete, false);
    SafeParcelWriter.writeParcelable(out, 7, this.getInfoPageUri(), flags, false);
    SafeParcelWriter.writeParcelable(out, 8, this.zzb, flags, false);
    SafeParcelWriter.writeStringList(out, 9, this.getArtists(), false);
    SafeParcelWriter.writeIntegerObject(out, 10, this.zzd, false);
    SafeParcelWriter.writeStringList(out, 11, this.getGenres(), false);
    SafeParcelWriter.writeStringList(out, 12, this.getMusicLabels(), false);
    SafeParcelWriter.writeLongObject(out, 13, this.zzg, false);
    SafeParcelWriter.writeLongObject(out, 14, this.zzh, false);
    SafeParcelWriter.writeBoolean(out, 15, this.isDownloadedOnDevice());
    SafeParcelWriter.writeInt(out, 16, this.zzj);
    SafeParcelWriter.writeBoolean(out, 17, this.isExplicitContent());
    SafeParcelWriter.finishObjectHeader(out, begin);
  }
}
