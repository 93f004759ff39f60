/*
 * Backs "lib:" URLs with jar entries held in memory by the shared SolarClassLoader instead of
 * opening a network or file connection.
 */
package max.solar.start;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class LibURLConnection extends URLConnection {
  public LibURLConnection(URL url) {
    super(url);
  }
  public void connect() throws IOException {
  }
  public InputStream getInputStream() throws IOException {
    // The URL path has a leading slash, for example "/a/b.png", which getResourceAsStream strips
    // before the lookup.
    return SolarClassLoader.instance().getResourceAsStream(url.getPath());
  }
  public String getContentType() {
    return MimeTypes.getContentType(url.getFile());
  }
}
