// Stand-in for the Engage SDK's Parcelable.Creator of MusicArtistEntity (engage-core, not served by any
// registry; built here because it makes the in-tree entity). It reads back, by field id, what
// MusicArtistEntity.writeToParcel wrote.
package com.google.android.engage.audio.datamodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

/**
 * Rebuilds a MusicArtistEntity from ids 1 to 7 in any order, stopping at the object's end
 * position.
 */
final class zzc implements Parcelable.Creator<MusicArtistEntity> {
  @Override
  public MusicArtistEntity createFromParcel(Parcel in) {
    // Gives where this object's bytes end, so data after it in the parcel is left for the caller.
    int end = SafeParcelReader.validateObjectHeader(in);
    // An id that was not written leaves its variable at 0 or null.
    int entityType = 0;
    List<Uri> posterImages = null;
    String name = null;
    Long lastEngagementTimeMillis = null;
    String description = null;
    Uri infoPageUri = null;
    Uri zzb = null;
    while (in.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(in);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1: entityType = SafeParcelReader.readInt(in, header); break;
        case 2: posterImages = SafeParcelReader.createTypedList(in, header, Uri.CREATOR); break;
        case 3: name = SafeParcelReader.createString(in, header); break;
        case 4: lastEngagementTimeMillis = SafeParcelReader.readLongObject(in, header); break;
        case 5: description = SafeParcelReader.createString(in, header); break;
        case 6: infoPageUri = SafeParcelReader.createParcelable(in, header, Uri.CREATOR); break;
        case 7: zzb = SafeParcelReader.createParcelable(in, header, Uri.CREATOR); break;
        // Ids above 7 are passed over by their size, not treated as errors.
        default: SafeParcelReader.skipUnknownField(in, header);
      }
    }
    // Throws unless the loop ended exactly on the end position.
    SafeParcelReader.ensureAtEnd(in, end);
    // Passes the seven values in field-id order.
    return new MusicArtistEntity(entityType, posterImages, name, lastEngagementTimeMillis, description, infoPageUri, zzb);
  }

  @Override
  public MusicArtistEntity[] newArray(int size) {
    return new MusicArtistEntity[size];
  }
}
