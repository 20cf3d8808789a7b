// Stand-in for the simulation library's ControlFrame, written for this program from its calls.
package org.colos.ejs.library.control.swing;

import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;

/**
 * A window. With waitForReset it shows only once the simulation's first reset is done; it never shows when a
 * host shows its content instead. Closing it runs onExit, then ends the program when exit is set.
 */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean visible, waitForReset, exit;

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        run("onExit");
        if (exit) System.exit(0);
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "visible": visible = bool(value); break;
      case "waitForReset": waitForReset = bool(value); break;
      case "exit": exit = bool(value); break;
      case "size": frame.setSize(dimension(value)); break;
      case "location":
        int[] at = ints(value);
        Rectangle screen = screenBounds();
        frame.setLocation(screen.x + at[0], screen.y + at[1]);
        break;
      case "layout": layout(frame.getContentPane(), value.toString()); break;
      case "background": frame.getContentPane().setBackground(color(value)); break;
      default:
    }
  }

  @Override
  protected void refresh() {
    boolean show = visible && (!waitForReset || resetDone()) && !isHosted()
        && frame.getContentPane().getParent() == frame.getLayeredPane();
    if (frame.isVisible() != show) frame.setVisible(show);
  }
}
