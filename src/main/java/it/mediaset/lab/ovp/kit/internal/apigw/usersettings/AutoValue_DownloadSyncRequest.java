/*
 * An immutable holder for the download-sync request body. The constructor rejects a null list.
 * Equality, hashing and the string form all come from that list alone. Any DownloadSyncRequest
 * whose contentList() equals this one compares equal, whatever its concrete class.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.usersettings;

import androidx.annotation.NonNull;

import it.mediaset.lab.sdk.internal.Content;

import java.util.List;

// AutoValue: DownloadSyncRequest
final class AutoValue_DownloadSyncRequest extends DownloadSyncRequest {
  private final List<Content> contentList;

  public AutoValue_DownloadSyncRequest(List<Content> contentList) {
    if (contentList == null) {
      throw new NullPointerException("Null contentList");
    } else {
      this.contentList = contentList;
    }
  }

  @NonNull
  @Override
  public List<Content> contentList() {
    return this.contentList;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof DownloadSyncRequest) {
      DownloadSyncRequest that = (DownloadSyncRequest)o;
      return this.contentList.equals(that.contentList());
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Equal lists give equal hashes, so hashCode stays consistent with equals; the XOR with the
    // constant only mixes the list hash.
    return this.contentList.hashCode() ^ 1000003;
  }

  @Override
  public String toString() {
    return "DownloadSyncRequest{contentList=" + this.contentList + "}";
  }
}
