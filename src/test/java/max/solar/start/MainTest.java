/*
 * Starts the launcher with two arguments and checks that the window titled Solar Setup was loaded
 * by the shared SolarClassLoader.
 */
package max.solar.start;

import static org.junit.Assert.*;

import java.awt.Frame;
import org.junit.Test;

public class MainTest {
  @Test
  public void opensTheSetupWindowThroughTheBundledLoader() throws Exception {
    Main.main(new String[] {"alpha", "beta"});
    Frame setup = null;
    for (Frame frame : Frame.getFrames()) {
      if ("Solar Setup".equals(frame.getTitle())) setup = frame;
    }
    assertNotNull(setup);
    try {
      assertSame(SolarClassLoader.instance(), setup.getClass().getClassLoader());
    } finally {
      // Runs even if the assertion fails.
      setup.dispose();
    }
  }
}
