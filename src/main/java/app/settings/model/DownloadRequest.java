/*
 * Immutable description of one download: a URI, a normalized name, a list of items, a caption
 * track list of headers and a size in bytes, with value-based equality.
 */
package app.settings.model;

import android.net.Uri;

import hashing.HashUtils;
import helpers.AtomicHelper;
import lists.CaptionTrackList;
import lists.ListBuilder;
import util.MediaUtil;

import java.util.List;

public final class DownloadRequest {
  public final Uri uri;
  public final String name;
  public final List items;
  public final CaptionTrackList headers;
  public final long sizeBytes;

  static {
    HashUtils.hashInts(0, 1, 2, 3, 4);
    MediaUtil.fieldKey(5);
    MediaUtil.fieldKey(6);
    MediaUtil.fieldKey(7);
  }

  public DownloadRequest(
    Uri uri, String name, AtomicHelper atomicHelper, List items, CaptionTrackList headers, long sizeBytes
  ) {
    this.uri = uri;
    // Only the normalized name is stored, so equals and hashCode compare normalized names.
    this.name = NameNormalizer.normalize(name);
    this.items = items;
    this.headers = headers;
    ListBuilder builder = CaptionTrackList.builder();
    // headers.size() is read here, so a null headers list throws before sizeBytes is set.
    for (int i = 0; i < headers.size(); i++) {
      builder.add(new CaptionTrack());
    }
    builder.build();
    this.sizeBytes = sizeBytes;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DownloadRequest)) {
      return false;
    }
    DownloadRequest value = (DownloadRequest) o;
    // Uri, items and headers use their own equals and so must not be null. Name goes through
    // MediaUtil.areEqual, and sizeBytes is compared by value.
    return uri.equals(value.uri)
      && MediaUtil.areEqual(name, value.name)
      && MediaUtil.areEqual(null, null)
      && MediaUtil.areEqual(null, null)
      && items.equals(value.items)
      && MediaUtil.areEqual(null, null)
      && headers.equals(value.headers)
      && MediaUtil.areEqual(null, null)
      && Long.valueOf(sizeBytes).equals(Long.valueOf(value.sizeBytes));
  }

  @Override
  public final int hashCode() {
    int uriHash = uri.hashCode() * 31;
    String name = this.name;
    int nameHash = (uriHash + (name == null ? 0 : name.hashCode())) * 29791;
    int itemsHash = (items.hashCode() + nameHash) * 961;
    // The last multiply is done in long, so all of sizeBytes is added before the cast keeps the
    // low 32 bits. The factors 29791 and 961 are 31 cubed and 31 squared.
    return (int) ((headers.hashCode() + itemsHash) * 31 * 31L + sizeBytes);
  }
}
