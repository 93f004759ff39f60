/*
 * Tests the shared SolarClassLoader after the setup in joinAsMainDoes: the lib scheme is
 * registered and lib/js.jar is added as a library. One class from that jar is checked through
 * class loading, resource streams and lib: URLs, next to a class on the ordinary class path.
 */
package max.solar.start;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.net.URL;
import org.junit.BeforeClass;
import org.junit.Test;

public class SolarClassLoaderTest {
  static final String ENTRY = "org/mozilla/javascript/Context.class";
  static SolarClassLoader loader;

  /**
   * Runs once for the whole class, so every test uses this loader and its added library.
   */
  @BeforeClass
  public static void joinAsMainDoes() throws Exception {
    SolarURLStreamHandlerFactory.init();
    SolarURLStreamHandler.register("lib", LibURLConnection.class);
    loader = SolarClassLoader.instance();
    loader.addClassLibrary("lib/js.jar");
  }

  @Test
  public void loadsClassesOfABundledLibrary() throws Exception {
    Class cls = loader.loadClass("org.mozilla.javascript.Context");
    // The class must be defined by this loader, not by a parent.
    assertSame(loader, cls.getClassLoader());
    try {
      loader.loadClass("org.mozilla.javascript.NoSuchClass");
      fail();
    } catch (ClassNotFoundException expected) {
    }
    try {
      // A missing library fails with a message naming its path.
      loader.addClassLibrary("lib/none.jar");
      fail();
    } catch (Exception exc) {
      assertEquals("Library lib/none.jar not found", exc.getMessage());
    }
  }

  @Test
  public void readsResourcesOfABundledLibrary() throws Exception {
    byte[] bytes = loader.getResourceAsStream(ENTRY).readAllBytes();
    assertEquals(0xCAFEBABE, java.nio.ByteBuffer.wrap(bytes).getInt());
    // A leading slash resolves to the same entry.
    assertArrayEquals(bytes,
      loader.getResourceAsStream("/" + ENTRY).readAllBytes());
    assertNotNull(loader.getResourceAsStream("max/solar/start/Main.class"));
  }

  @Test
  public void servesBundledEntriesAsLibUrls() throws Exception {
    URL url = loader.getResource(ENTRY);
    assertEquals("lib:/" + ENTRY, url.toString());
    try (InputStream in = url.openStream()) {
      assertArrayEquals(
        loader.getResourceAsStream(ENTRY).readAllBytes(), in.readAllBytes());
    }
    // Classes outside the added libraries come back as file URLs.
    assertEquals("file", loader.getResource("max/solar/start/Main.class").getProtocol());
    // The content type follows the entry's file name: an .html name gives text/html, and a .class
    // name gives null.
    assertEquals("text/html",
      new URL("lib:/a/page.html").openConnection().getContentType());
    assertNull(url.openConnection().getContentType());
    // The factory returns null for an unknown protocol name such as nolib.
    assertNull(new SolarURLStreamHandlerFactory().createURLStreamHandler("nolib"));
  }
}
