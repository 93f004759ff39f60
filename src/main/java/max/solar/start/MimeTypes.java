package max.solar.start;

import java.net.URLConnection;

public class MimeTypes {
  // The JDK's own map of file names to content types; null when it knows none
  public static String getContentType(String file) {
    // Only the file name's extension is consulted; the file need not exist.
    return URLConnection.getFileNameMap().getContentTypeFor(file);
  }
}
