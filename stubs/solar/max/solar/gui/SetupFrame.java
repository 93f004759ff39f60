// Stand-in for the Solar application's setup window (lib/solar.jar), which
// can't be had: it only lets the launcher start something through its loader.
package max.solar.gui;

import java.awt.BorderLayout;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class SetupFrame extends JFrame {
  public SetupFrame(String[] args) throws Exception {
    super("Solar Setup");
    JEditorPane page =
      new JEditorPane(SetupFrame.class.getResource("setup.html"));
    page.setEditable(false);
    add(page, BorderLayout.CENTER);
    add(new JLabel(String.join(" ", args)), BorderLayout.SOUTH);
    setDefaultCloseOperation(EXIT_ON_CLOSE);
    setSize(400, 300);
  }

  public static void main(String[] args) throws Exception {
    new SetupFrame(args).setVisible(true);
  }
}
