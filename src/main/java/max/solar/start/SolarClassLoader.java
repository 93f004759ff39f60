/*
 * Serves classes and resources from jars read fully into memory. Entry bytes are kept in one map
 * keyed by entry name without leading slashes. findClass, findResource and getResourceAsStream
 * each look up that map.
 */
package max.solar.start;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarInputStream;
import java.util.zip.ZipEntry;

public class SolarClassLoader extends ClassLoader {
  /**
   * Lazily created singleton that LibURLConnection also uses to read resource bytes.
   */
  private static SolarClassLoader _instance = null;
  public static synchronized SolarClassLoader instance() {
    if (_instance == null) {
      _instance = new SolarClassLoader();
    }
    return _instance;
  }

  /**
   * Maps a normalized entry name to its full byte content. A later library with the same entry
   * name replaces the earlier bytes.
   */
  private Map classes = new HashMap();
  private SolarClassLoader() {}
  
  public void addClassLibrary(String library) throws Exception {
    InputStream istream =
      ClassLoader.getSystemResourceAsStream(library);
    if (istream == null) {
      throw new Exception(
        "Library " + library + " not found");
    }
    addClassLibrary(istream);
  }
  
  public void addClassLibrary(
    InputStream istream) throws Exception {
    JarInputStream in =
      new JarInputStream(istream);
    byte[] buff = new byte[4096];
    for (
      ZipEntry entry=in.getNextEntry();
      entry!=null;
      entry=in.getNextEntry()
    ) {
      String entryName = entry.getName();
      ByteArrayOutputStream out =
        new ByteArrayOutputStream();
      // Each read returns only the current entry's data and gives -1 at that entry's end.
      for (int len=in.read(buff); len!=-1;
        len=in.read(buff)) {
          out.write(buff, 0, len);
      }
      classes.put(normalize(entryName),
        out.toByteArray());
    }
    in.close();
  }

  /**
   * Called only after the parent loader fails to find the class. Because the parent is the system
   * loader, classpath classes take precedence.
   */
  protected Class findClass(
    String className)
    throws ClassNotFoundException {
    // For example, "max.solar.gui.SetupFrame" becomes "max/solar/gui/SetupFrame.class".
    String key =
      className.replace('.', '/') + ".class";
    key = normalize(key);
    byte[] buff = (byte[]) classes.get(key);
    if (buff != null) {
      return defineClass(
        className, buff, 0, buff.length);
    }
    throw new ClassNotFoundException(className);
  }
  
  protected URL findResource(String resourceName) {
    resourceName = normalize(resourceName);
    if (classes.containsKey(resourceName)) {
      try {
        // Yields URLs such as "lib:/img/x.png" that LibURLConnection reads back through
        // getResourceAsStream.
        return new URL(
          "lib:/" + resourceName);
      } catch (MalformedURLException exc) {
        System.err.println("WARN: " + exc);
      }
    }
    return null;
  }
  
  public InputStream getResourceAsStream(
    String resourceName) {
    resourceName = normalize(resourceName);
    byte[] buff = (byte[])
      classes.get(resourceName);
    // Names that are not in the map are left to the normal parent-first lookup.
    if (buff == null) {
      return super.getResourceAsStream(
        resourceName);
    }
    return new ByteArrayInputStream(buff); 
  }

  // Strips leading slashes so names match the stored jar entries
  private String normalize(String resourceName) {
    while (resourceName.startsWith("/")) {
      resourceName = resourceName.substring(1);
    }
    return resourceName;
  }

}
