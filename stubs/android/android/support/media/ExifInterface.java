// Stand-in for android.support.media.ExifInterface (com.android.support:exifinterface, which Picasso
// 2.71828 reads a file's orientation with; the old support library is not on Maven Central).
// Passes the two members Picasso calls on to androidx.exifinterface.media.ExifInterface.
package android.support.media;

import java.io.IOException;

public class ExifInterface {
  private final androidx.exifinterface.media.ExifInterface exif;

  public ExifInterface(String filename) throws IOException {
    exif = new androidx.exifinterface.media.ExifInterface(filename);
  }

  public int getAttributeInt(String tag, int defaultValue) {
    return exif.getAttributeInt(tag, defaultValue);
  }
}
