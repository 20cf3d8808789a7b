// Stand-in for the simulation library's ControlPlottingPanel, written for this program from its calls.
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A drawing panel with axes and the messages TRmessage (top right) and BRmessage (bottom right). */
public class ControlPlottingPanel extends ControlDrawingPanel {
  public ControlPlottingPanel() { super(new PlottingPanel2D()); }

  @Override
  protected void set(String property, Object value) {
    if (property.equals("TRmessage")) ((PlottingPanel2D) panel).TRmessage = value.toString();
    else if (property.equals("BRmessage")) ((PlottingPanel2D) panel).BRmessage = value.toString();
    else super.set(property, value);
  }
}
