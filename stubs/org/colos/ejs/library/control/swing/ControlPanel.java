// Stand-in for the simulation library's ControlPanel, written for this program from its calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

/** A panel; its layout, colours, border and font are the common properties. */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  @Override
  public Object getObject() { return panel; }
}
