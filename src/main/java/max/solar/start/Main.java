/*
 * Bootstraps the application by installing the "lib" URL protocol, loading three bundled jars into
 * memory, and invoking the setup frame's main method through that loader.
 */
package max.solar.start;

import java.lang.reflect.Method;

public class Main {
  public static void main(String[] args) throws Exception {
    // The factory must be installed and "lib" registered before any "lib:" URL is created, or such
    // URLs cannot be built or opened.
    SolarURLStreamHandlerFactory.init();
    
    SolarURLStreamHandler.register("lib", LibURLConnection.class);
    
    SolarClassLoader classLoader =
      SolarClassLoader.instance();    
    classLoader.addClassLibrary("lib/solar.jar");
    classLoader.addClassLibrary("lib/js.jar");
    classLoader.addClassLibrary("lib/xalan.jar");
    // Launch the application through the bundled class loader
    String appClassName = "max.solar.gui.SetupFrame";
    Class appClass = 
      classLoader.loadClass(appClassName);
    Method mainMethod = 
      appClass.getMethod("main", new Class[] {String[].class});
    // The null target is allowed because main is static.
    mainMethod.invoke(null, new Object[] {args});
  }
}
