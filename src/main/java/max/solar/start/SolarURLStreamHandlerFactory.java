/*
 * Routes URL handler creation to SolarURLStreamHandler for registered protocols and leaves all
 * other protocols to the JVM's built-in handlers.
 */
package max.solar.start;

import java.net.URL;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

public class SolarURLStreamHandlerFactory implements
  URLStreamHandlerFactory
{
  private static URLStreamHandlerFactory
    urlStreamHandlerFactory = null;
  public static synchronized void init() {
    if (urlStreamHandlerFactory == null) {
      urlStreamHandlerFactory = new SolarURLStreamHandlerFactory();
      // The JVM accepts this factory only once and throws an Error on a second call. The null
      // check keeps repeated init calls harmless.
      URL.setURLStreamHandlerFactory(urlStreamHandlerFactory);
    }
  }
  public URLStreamHandler createURLStreamHandler(String protocol) {
    if (SolarURLStreamHandler.contains(protocol)) {
      return new SolarURLStreamHandler();
    } else {
      return null;
    }
  }
}
