// Stand-in for the Engage SDK's Parcelable.Creator of MusicAlbumEntity (engage-core, not served by any
// registry; built here because it makes the in-tree entity). It reads back, by field id, what
// MusicAlbumEntity.writeToParcel wrote.
package com.google.android.engage.audio.datamodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

/**
 * Rebuilds a MusicAlbumEntity from ids 1 to 17, read in whatever order the parcel holds them.
 */
final class zzb implements Parcelable.Creator<MusicAlbumEntity> {
  @Override
  public MusicAlbumEntity createFromParcel(Parcel in) {
    // The returned value is the end position of this object's data; every field read must stop
    // there.
    int end = SafeParcelReader.validateObjectHeader(in);
    // Absent fields keep these defaults: 0 for the two ints, false for the two booleans, and null
    // for the rest.
    int entityType = 0;
    List<Uri> posterImages = null;
    String name = null;
    Long lastEngagementTimeMillis = null;
    String description = null;
    Integer progressPercentComplete = null;
    Uri infoPageUri = null;
    Uri zzb = null;
    List<String> artists = null;
    Integer zzd = null;
    List<String> genres = null;
    List<String> musicLabels = null;
    Long zzg = null;
    Long zzh = null;
    boolean downloadedOnDevice = false;
    int zzj = 0;
    boolean explicitContent = false;
    // A field id seen twice is read twice, and the later value replaces the earlier.
    while (in.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(in);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1: entityType = SafeParcelReader.readInt(in, header); break;
        case 2: posterImages = SafeParcelReader.createTypedList(in, header, Uri.CREATOR); break;
        case 3: name = SafeParcelReader.createString(in, header); break;
        case 4: lastEngagementTimeMillis = SafeParcelReader.readLongObject(in, header); break;
        case 5: description = SafeParcelReader.createString(in, header); break;
        // A boxed read, so the value can come back null, unlike the plain readInt used for field
        // 1.
        case 6: progressPercentComplete = SafeParcelReader.readIntegerObject(in, header); break;
        case 7: infoPageUri = SafeParcelReader.createParcelable(in, header, Uri.CREATOR); break;
        case 8: zzb = SafeParcelReader.createParcelable(in, header, Uri.CREATOR); break;
        case 9: artists = SafeParcelReader.createStringList(in, header); break;
        case 10: zzd = SafeParcelReader.readIntegerObject(in, header); break;
        case 11: genres = SafeParcelReader.createStringList(in, header); break;
        case 12: musicLabels = SafeParcelReader.createStringList(in, header); break;
        case 13: zzg = SafeParcelReader.readLongObject(in, header); break;
        case 14: zzh = SafeParcelReader.readLongObject(in, header); break;
        // A boolean is stored as an int, and any nonzero value reads as true.
        case 15: downloadedOnDevice = SafeParcelReader.readBoolean(in, header); break;
        case 16: zzj = SafeParcelReader.readInt(in, header); break;
        case 17: explicitContent = SafeParcelReader.readBoolean(in, header); break;
        // Unknown ids are skipped using the size in their header.
        default: SafeParcelReader.skipUnknownField(in, header);
      }
    }
    // Fails with an exception when the reads did not land exactly on the end position.
    SafeParcelReader.ensureAtEnd(in, end);
    // Seventeen values in field-id order, 1 through 17, matching the constructor's parameter
    // order.
    return new MusicAlbumEntity(entityType, posterImages, name, lastEngagementTimeMillis, description, progressPercentComplete, infoPageUri, zzb, artists, zzd, genres, musicLabels, zzg, zzh, downloadedOnDevice, zzj, explicitContent);
  }

  @Override
  public MusicAlbumEntity[] newArray(int size) {
    return new MusicAlbumEntity[size];
  }
}
