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
    String path = url.getPath();
    return SolarClassLoader.instance().getResourceAsStream(path);
  }
  public String getContentType() {
    String file = url.getFile();
    return MimeTypes.getContentType(file);
  }
}
