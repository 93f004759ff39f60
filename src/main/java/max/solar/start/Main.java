package max.solar.start;

import java.lang.reflect.Method;

public class Main {
  public static void main(String[] args) throws Exception {
    SolarURLStreamHandlerFactory.init();
    
    Class cls = LibURLConnection.class;
    SolarURLStreamHandler.register("lib", cls);
    
    SolarClassLoader classLoader =
      SolarClassLoader.instance();    
    classLoader.addClassLibrary("lib/solar.jar");
    classLoader.addClassLibrary("lib/js.jar");
    classLoader.addClassLibrary("lib/xalan.jar");
    // Launch the application through the bundled class loader
    String appClassName = "max.solar.gui.SetupFrame";
    Class appClass = 
      classLoader.loadClass(appClassName);
    Class[] mainParamTypes = new Class[] {String[].class};
    Method mainMethod = 
      appClass.getMethod("main", mainParamTypes);
    mainMethod.invoke(null, new Object[] {args});
  }
}
