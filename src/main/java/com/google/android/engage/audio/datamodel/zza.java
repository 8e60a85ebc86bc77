// Stand-in for the Engage SDK's Parcelable.Creator of LiveRadioStationEntity (engage-core, not served by any
// registry; built here because it makes the in-tree entity). It reads back, by field id, what
// LiveRadioStationEntity.writeToParcel wrote.
package com.google.android.engage.audio.datamodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

/**
 * Rebuilds a LiveRadioStationEntity from a parcel holding ids 1 to 10, which the loop accepts in
 * any order.
 */
final class zza implements Parcelable.Creator<LiveRadioStationEntity> {
  @Override
  public LiveRadioStationEntity createFromParcel(Parcel in) {
    // Reads the object header and returns the parcel position where this object's data ends; the
    // loop never reads past it.
    int end = SafeParcelReader.validateObjectHeader(in);
    // Fields missing from the parcel keep these defaults: 0 for the type and null for every
    // object.
    int entityType = 0;
    List<Uri> posterImages = null;
    String name = null;
    Long lastEngagementTimeMillis = null;
    String description = null;
    Uri playBackUri = null;
    Uri zzb = null;
    List<String> hosts = null;
    String zzd = null;
    String zze = null;
    while (in.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(in);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1: entityType = SafeParcelReader.readInt(in, header); break;
        case 2: posterImages = SafeParcelReader.createTypedList(in, header, Uri.CREATOR); break;
        case 3: name = SafeParcelReader.createString(in, header); break;
        case 4: lastEngagementTimeMillis = SafeParcelReader.readLongObject(in, header); break;
        case 5: description = SafeParcelReader.createString(in, header); break;
        case 6: playBackUri = SafeParcelReader.createParcelable(in, header, Uri.CREATOR); break;
        case 7: zzb = SafeParcelReader.createParcelable(in, header, Uri.CREATOR); break;
        case 8: hosts = SafeParcelReader.createStringList(in, header); break;
        case 9: zzd = SafeParcelReader.createString(in, header); break;
        case 10: zze = SafeParcelReader.createString(in, header); break;
        // Ids outside 1 to 10 are skipped by the size in their header, so a parcel with extra
        // fields still reads.
        default: SafeParcelReader.skipUnknownField(in, header);
      }
    }
    // Throws if the last field did not end exactly at the object's end position.
    SafeParcelReader.ensureAtEnd(in, end);
    // The ten values go to the constructor in field-id order.
    return new LiveRadioStationEntity(entityType, posterImages, name, lastEngagementTimeMillis, description, playBackUri, zzb, hosts, zzd, zze);
  }

  @Override
  public LiveRadioStationEntity[] newArray(int size) {
    return new LiveRadioStationEntity[size];
  }
}
