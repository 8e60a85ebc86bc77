/*
 * An immutable music artist entity that adds a required info page Uri and an optional second Uri
 * to the AudioEntity fields. The constructor checks the description through super, then checks the
 * Uri. writeToParcel writes seven numbered SafeParcel fields, and CREATOR is the Parcelable hook
 * that rebuilds instances.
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
public class MusicArtistEntity extends AudioEntity {
  public static final Parcelable.Creator<MusicArtistEntity> CREATOR =
      new zzc();

  private final Uri infoPageUri;
  private final Uri zzb;

  public MusicArtistEntity(
      int entityType,
      List posterImages,
      String name,
      Long lastEngagementTimeMillis,
      String description,
      Uri infoPageUri,
      Uri zzb) {
    super(entityType, posterImages, name, lastEngagementTimeMillis, description);
    // A null infoPageUri throws IllegalArgumentException; zzb may be null.
    Preconditions.checkArgument(
        infoPageUri != null,
        "InfoPage Uri cannot be empty");
    this.infoPageUri = infoPageUri;
    this.zzb = zzb;
  }

  public Uri getInfoPageUri() {
    return infoPageUri;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // Fields 1 to 5 are the inherited values, and 6 and 7 are the two Uris. A null zzb is left out
    // of the parcel instead of being written.
    int begin = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeInt(out, 1, this.getEntityType());
    SafeParcelWriter.writeTypedList(out, 2, this.getPosterImages(), false);
    SafeParcelWriter.writeString(out, 3, this.getName(), false);
    SafeParcelWriter.writeLongObject(out, 4, this.lastEngagementTimeMillis, false);
    SafeParcelWriter.writeString(out, 5, this.description, false);
    SafeParcelWriter.writeParcelable(out, 6, this.getInfoPageUri(), flags, false);
    SafeParcelWriter.writeParcelable(out, 7, this.zzb, flags, false);
    SafeParcelWriter.finishObjectHeader(out, begin);
  }
}
