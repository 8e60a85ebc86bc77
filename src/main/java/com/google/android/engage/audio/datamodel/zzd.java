// Stand-in for the Engage SDK's Parcelable.Creator of MusicTrackEntity (engage-core, not served by any
// registry; built here because it makes the in-tree entity). It reads back, by field id, what
// MusicTrackEntity.writeToParcel wrote.
package com.google.android.engage.audio.datamodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

/**
 * Rebuilds a MusicTrackEntity from ids 1 to 13, whatever order they arrive in.
 */
final class zzd implements Parcelable.Creator<MusicTrackEntity> {
  @Override
  public MusicTrackEntity createFromParcel(Parcel in) {
    // Marks where this object's data ends; the loop reads headers until the position reaches it.
    int end = SafeParcelReader.validateObjectHeader(in);
    // Fields the writer left out stay 0, false or null as set here.
    int entityType = 0;
    List<Uri> posterImages = null;
    String name = null;
    Long lastEngagementTimeMillis = null;
    String description = null;
    Integer progressPercentComplete = null;
    Uri playBackUri = null;
    Long zzb = null;
    Uri zzc = null;
    String zzd = null;
    List<String> artists = null;
    boolean downloadedOnDevice = false;
    boolean explicitContent = false;
    // Each pass reads one header and hands it to the reader for that id, which consumes that
    // field's bytes.
    while (in.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(in);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1: entityType = SafeParcelReader.readInt(in, header); break;
        case 2: posterImages = SafeParcelReader.createTypedList(in, header, Uri.CREATOR); break;
        case 3: name = SafeParcelReader.createString(in, header); break;
        case 4: lastEngagementTimeMillis = SafeParcelReader.readLongObject(in, header); break;
        case 5: description = SafeParcelReader.createString(in, header); break;
        // A boxed read, so an absent or null progress value stays null rather than becoming 0.
        case 6: progressPercentComplete = SafeParcelReader.readIntegerObject(in, header); break;
        case 7: playBackUri = SafeParcelReader.createParcelable(in, header, Uri.CREATOR); break;
        case 8: zzb = SafeParcelReader.readLongObject(in, header); break;
        case 9: zzc = SafeParcelReader.createParcelable(in, header, Uri.CREATOR); break;
        case 10: zzd = SafeParcelReader.createString(in, header); break;
        case 11: artists = SafeParcelReader.createStringList(in, header); break;
        // Both booleans stay false unless fields 12 or 13 are present and nonzero.
        case 12: downloadedOnDevice = SafeParcelReader.readBoolean(in, header); break;
        case 13: explicitContent = SafeParcelReader.readBoolean(in, header); break;
        // Ids beyond 13 are skipped by the size in their header.
        default: SafeParcelReader.skipUnknownField(in, header);
      }
    }
    // Throws if reading overran or stopped short of the end position.
    SafeParcelReader.ensureAtEnd(in, end);
    // The thirteen values go to the constructor in field-id order.
    return new MusicTrackEntity(entityType, posterImages, name, lastEngagementTimeMillis, description, progressPercentComplete, playBackUri, zzb, zzc, zzd, artists, downloadedOnDevice, explicitContent);
  }

  @Override
  public MusicTrackEntity[] newArray(int size) {
    return new MusicTrackEntity[size];
  }
}
