/*
 * Opens connections for registered protocols by constructing the connection class mapped to the
 * URL's protocol. The class must have a public constructor taking a URL.
 */
package max.solar.start;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.HashMap;
import java.util.Map;

public class SolarURLStreamHandler extends URLStreamHandler {
 private static Map streamHandlerMap = new HashMap();
 public static synchronized void register(
   String protocol, Class cls
 ) {
   streamHandlerMap.put(protocol, cls);
 }
 public static synchronized boolean contains(String protocol) {
   return streamHandlerMap.containsKey(protocol);
 }

  protected URLConnection openConnection(URL u) throws IOException {
    String protocol = u.getProtocol();
    Class cls = (Class) streamHandlerMap.get(protocol);
    // Returns null only for a protocol that was never registered, which the factory already
    // excludes.
    if (cls == null) return null;
    try {
      Constructor ctor = cls.getConstructor(new Class[] {URL.class});
      return (URLConnection) ctor.newInstance(new Object[] {u});
    } catch (Exception exc) {
      // Reflection failures such as a missing constructor are reported as an IOException carrying
      // the original exception's text.
      throw new IOException(""+exc);
    }
  }
}
