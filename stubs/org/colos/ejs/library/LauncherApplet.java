// Stand-in for the simulation library's LauncherApplet: the browser's applet host no longer exists, so
// this plain applet is given its parameters by the host that creates it.
package org.colos.ejs.library;

import java.awt.Container;
import java.util.Map;

import javax.swing.JApplet;

@SuppressWarnings({"removal", "serial"})
public class LauncherApplet extends JApplet {
  private final Map<String, String> parameters;

  public LauncherApplet(Map<String, String> parameters) {
    this.parameters = parameters;
  }

  @Override
  public String getParameter(String name) { return parameters.get(name); }

  /** Moves the content of the model's window into this applet; the window then stays hidden. */
  public void captureWindow(Model model, String windowName) {
    setContentPane((Container) model._getView().getComponent(windowName));
    validate();
  }
}
