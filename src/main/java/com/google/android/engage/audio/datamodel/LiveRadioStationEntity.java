/*
 * An immutable audio entity for a live station, with a required playback Uri, an optional second
 * Uri, a hosts list and two optional strings. The constructor first passes the shared fields and
 * description to AudioEntity, then rejects a null playback Uri. writeToParcel flattens every
 * field, inherited ones included, into one SafeParcel object. CREATOR is the Parcelable hook that
 * rebuilds instances from that data.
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
public class LiveRadioStationEntity extends AudioEntity {
  /**
   * Required by the Parcelable contract; Android looks up this static field by name when
   * unparcelling.
   */
  public static final Parcelable.Creator<LiveRadioStationEntity> CREATOR =
      new zza();

  private final Uri playBackUri;
  private final Uri zzb;
  private final List<String> hosts;
  private final String zzd;
  private final String zze;

  LiveRadioStationEntity(
      int entityType,
      List posterImages,
      String name,
      Long lastEngagementTimeMillis,
      String description,
      Uri playBackUri,
      Uri zzb,
      List<String> hosts,
      String zzd,
      String zze) {
    super(entityType, posterImages, name, lastEngagementTimeMillis, description);
    this.hosts = hosts;
    // A null playBackUri throws IllegalArgumentException. This happens after super has already
    // applied the description length check, and hosts is accepted unchecked, even when null.
    Preconditions.checkArgument(
        playBackUri != null,
        "PlayBack Uri cannot be empty");
    this.playBackUri = playBackUri;
    this.zzb = zzb;
    this.zze = zze;
    this.zzd = zzd;
  }

  public Uri getPlayBackUri() {
    return playBackUri;
  }

  public List<String> getHosts() {
    return this.hosts;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // Each value is tagged with the field number passed in, 1 to 10, between the header begin and
    // finish calls. The trailing false makes a null value be left out rather than written, so a
    // reader must allow for absent fields. Changing or reusing a number changes what a reader
    // matching on those numbers gets.
    int begin = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeInt(out, 1, this.getEntityType());
    SafeParcelWriter.writeTypedList(out, 2, this.getPosterImages(), false);
    SafeParcelWriter.writeString(out, 3, this.getName(), false);
    SafeParcelWriter.writeLongObject(out, 4, this.lastEngagementTimeMillis, false);
    SafeParcelWriter.writeString(out, 5, this.description, false);
    SafeParcelWriter.writeParcelable(out, 6, this.getPlayBackUri(), flags, false);
    SafeParcelWriter.writeParcelable(out, 7, this.zzb, flags, false);
    SafeParcelWriter.writeStringList(out, 8, this.getHosts(), false);
    SafeParcelWriter.writeString(out, 9, this.zzd, false);
    SafeParcelWriter.writeString(out, 10, this.zze, false);
    SafeParcelWriter.finishObjectHeader(out, begin);
  }
}
